package com.huawei.iit.sdk.common.model.aom;

import lombok.Data;

/**
 * 运维事件
 */
@Data
public class AomEvent {
    /** 事件编码 **/
    private AomEventInfoEnum code;

    /** 事件消息 **/
    private String message;

    /**
     * 构造事件
     *
     * @param code 事件编码
     * @param message 事件消息
     * @return 事件
     */
    public static AomEvent build(AomEventInfoEnum code, String message) {
        AomEvent event = new AomEvent();
        event.setCode(code);
        event.setMessage(message);
        return event;
    }
}
