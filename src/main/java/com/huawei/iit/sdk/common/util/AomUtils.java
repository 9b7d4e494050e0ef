/*
 * Publishes operations-management events built from an event code and a message, picking Chinese
 * or English text by the current request language. sendEvent looks up the
 * OperationsManagementService bean through ApplicationContextUtil on every call and turns every
 * failure into a log entry, so reporting never throws to the caller.
 * sendEventWithDefaultExceptionList reports an exception only when it is an instance of one of a
 * fixed list of common JDK exception types. extractMsg builds the event text, prefixing a
 * localized lead-in to the exception details.
 */
package com.huawei.iit.sdk.common.util;

import com.huawei.iit.sdk.common.exception.ExceptionHandleUtil;
import com.huawei.iit.sdk.common.exception.RDMAppException;
import com.huawei.iit.sdk.common.model.aom.AomEvent;
import com.huawei.iit.sdk.common.model.aom.AomEventInfoEnum;
import com.huawei.innovation.rdm.coresdk.basic.language.AcceptLanguageHolder;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;

/**
 * AomUtils
 *
 */
public class AomUtils {
    private static final Logger log = LoggerFactory.getLogger(AomUtils.class);

    // 默认异常列表
    private static final List<Class<? extends Throwable>> DEFAULT_EXCEPTION_LIST = Collections.unmodifiableList(
            Arrays.asList(
                    NullPointerException.class,
                    ClassNotFoundException.class,
                    NumberFormatException.class,
                    IndexOutOfBoundsException.class,
                    IllegalAccessException.class,
                    ArithmeticException.class,
                    FileNotFoundException.class,
                    ArrayStoreException.class,
                    NoSuchMethodException.class,
                    NoSuchFieldException.class,
                    EOFException.class,
                    InstantiationException.class,
                    InterruptedException.class,
                    CloneNotSupportedException.class,
                    SQLException.class,
                    IOException.class,
                    SocketException.class
            )
    );

    /**
     * 发送事件
     * @param code 事件
     * @param errorMsg 消息
     */
    public static void sendEvent(AomEventInfoEnum code, String errorMsg) {
        try {
            // The bean is fetched per call, so this works only once ApplicationContextUtil holds a
            // context; while it is still null, the resulting NullPointerException lands in the
            // generic catch below and nothing is sent.
            OperationsManagementService operationsManagementService = ApplicationContextUtil.getBean(
                    OperationsManagementService.class);
            operationsManagementService.publishEvent(AomEvent.build(code, errorMsg));
        } catch (BeansException e) {
            // A missing or ambiguous bean is logged as a warning rather than an error, and no
            // event is published.
            log.warn("failed to get aom service", e);
        } catch (Exception e) {
            log.error("failed to push aom alarm", ExceptionHandleUtil.handleExceptionPrintStackTrace(e));
        }
    }

    /**
     * 发送事件（默认列表）
     * @param code 事件
     * @param exception 异常
     */
    public static void sendEventWithDefaultExceptionList(AomEventInfoEnum code,
                                                         Exception exception) {

        // Matching uses isInstance, so subclasses count: a SocketException, FileNotFoundException
        // or EOFException also matches IOException, while an IllegalStateException matches nothing
        // and sends no event.
        for (Class<? extends Throwable> exceptionClass : DEFAULT_EXCEPTION_LIST) {
            if (exceptionClass.isInstance(exception)) {
                sendEvent(code, extractMsg(exception));
                // Stops at the first match, so at most one event is sent per exception even when
                // several list entries match.
                break;
            }
        }
    }

    /**
     * 获取实际提示语
     * @param aomEventInfoEnum 枚举
     * @return 提示
     */
    public static String getActualMessage(AomEventInfoEnum aomEventInfoEnum) {
        return getActualMessage(aomEventInfoEnum.getNameCn(), aomEventInfoEnum.getNameEn());
    }

    /**
     * 获取实际提示语
     * @param messageCn 中文
     * @param messageEn 英文
     * @return 提示
     */
    public static String getActualMessage(String messageCn, String messageEn) {
        return AcceptLanguageHolder.isZhCn() ? messageCn : messageEn;
    }

    /**
     * extract Msg
     * @param exception exception
     * @return Msg
     */
    public static String extractMsg(Exception exception) {
        // RDMAppException messages are used unchanged; any other exception is first turned into
        // text by ExceptionHandleUtil.handleException and then given the localized lead-in.
        return exception instanceof RDMAppException
                ? exception.getMessage() : extractMsg(ExceptionHandleUtil.handleException(exception));
    }

    /**
     * extract Msg
     * @param message message
     * @return Msg
     */
    public static String extractMsg(String message) {
        // The lead-in language follows AcceptLanguageHolder, the same check getActualMessage uses.
        return (AcceptLanguageHolder.isZhCn() ? "系统运行过程中出现异常，详情如下：" :
                "An exception occurs during system running. The details are as follows:") + message;
    }
}
