/*
 * Exposes Spring property values as fields with Lombok accessors; the text after each colon is the
 * default. For example, maxOffset is 50000 unless "max.offset" is set, and textMaxLength is 512
 * unless "attribute.text.max.size" is set.
 */
package com.huawei.iit.sdk.common.config;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * XDMbasic参数配置类
 *
 */
@Data
@Configuration
public class XDMBasicParamConfig {

    @Value("${xdm.condition.batch.size:5000}")
    int maxBatchSizeByCondition;

    @Value("${max_batch_size:5000}")
    int maxPageSize;

    @Value("${xdm.user.attribute.config:W3FULLNAME}")
    String userConfigType;

    @Value("${max.offset:50000}")
    int maxOffset;

    @Value("${dme.reduce.join:false}")
    boolean enableReduceJoin;

    @Value("${dme.rdmDeleteFlag:false}")
    boolean shouldUseRdmDeleteFlag;

    @Value("${attribute.text.max.size:512}")
    Long textMaxLength;
}
