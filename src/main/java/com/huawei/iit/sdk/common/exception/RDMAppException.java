/*
 * A runtime exception that carries an error code, optional message arguments, an HTTP status (400
 * unless an error definition supplies one), a raw message and a detail message. Constructors take
 * the code directly or copy code and status from an IRDMAppError, and the argument array is cloned
 * both when stored and when returned. Message text is looked up through
 * ErrorMessageUtil.getI18nMessage with the code and arguments, falling back to the raw message and
 * then the code. Constructors that take a cause build the detail message once, at construction
 * time, so fields it reads must be set before it runs.
 */
package com.huawei.iit.sdk.common.exception;

import com.huawei.it.rdm.common.StringUtils;

import java.util.Objects;

import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;

/**
 * 〈自定义异常父类〉
 */
public class RDMAppException extends RuntimeException{
    private static final Logger log = LoggerFactory.getLogger(RDMAppException.class);

    private static final long serialVersionUID = 8013469731177161442L;

    /**
     * Returned by getHttpCode whatever httpStatus holds, so the two can differ.
     */
    private static final Integer BIZ_HTTP_CODE = 233;

    /** 错误码 */
    protected String errorCode;

    /** 错误信息中的传参 */
    protected transient Object[] args;

    /** http状态码 */
    protected HttpStatus httpStatus = HttpStatus.BAD_REQUEST;

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }

    /**
     * Stays null unless a cause-taking constructor or setDetailMessage fills it.
     */
    protected String detailMessage;

    /** 未被翻译的异常描述信息 */
    protected String message = "";

    /**
     * 构造方法
     */
    public RDMAppException() {
        super();
    }

    /**
     * 构造器
     */
    public RDMAppException(final String errorCode) {
        // The cast passes null as the varargs array itself rather than as a one-element array
        // holding null, so args stays null.
        this(errorCode, (Object[]) null);
    }

    /**
     * 构造器
     */
    public RDMAppException(final String errorCode, final Object... args) {
        super();

        if (args != null) {
            // Cloning keeps later changes to the caller's array from altering the stored
            // arguments.
            this.args = args.clone();
        }
        this.errorCode = errorCode;
    }

    public RDMAppException(IRDMAppError rdmAppError) {
        this.errorCode = rdmAppError.getErrorCode();
        this.httpStatus = rdmAppError.getHttpStatus();
    }
    public RDMAppException(Throwable cause, IRDMAppError errorEnum, Object[] args) {
        super(cause);
        this.errorCode = errorEnum.getErrorCode();
        this.httpStatus = errorEnum.getHttpStatus();
        // 下面一段代码是为了提供传入异常信息的功能，需要将args[0]作为exception未被翻译的描述信息
        if (args == null) {
            this.args = null;
        } else {
            this.args = args.clone();
            // args[0] becomes the raw message whenever there is at least one argument and it is a
            // String.
            if (args.length > 0 && args[0] instanceof String) {
                this.message = (String) args[0];
            }
        }
    }

    /**
     * 构造器
     */
    public RDMAppException(IRDMAppError rdmAppError, Object... args) {
        this.errorCode = rdmAppError.getErrorCode();
        this.httpStatus = rdmAppError.getHttpStatus();
        this.args = args == null ? null : args.clone();
    }

    /**
     * 构造器
     */
    public RDMAppException(IRDMAppError rdmAppError, Throwable cause) {
        super(cause);
        this.errorCode = rdmAppError.getErrorCode();
        this.httpStatus = rdmAppError.getHttpStatus();
        // args is still null here, so the lookup inside getThrowableMsg runs without arguments.
        setDetailMessage(getThrowableMsg(cause));
    }

    /**
     * 构造器
     */
    public RDMAppException(IRDMAppError rdmAppError, Throwable cause, Object... args) {
        super(cause);
        this.errorCode = rdmAppError.getErrorCode();
        this.httpStatus = rdmAppError.getHttpStatus();
        // Assigned before setDetailMessage so the lookup in getThrowableMsg can fill placeholders
        // with these arguments.
        this.args = args == null ? null : args.clone();
        setDetailMessage(getThrowableMsg(cause));
    }



    public RDMAppException(Class<? extends RuntimeException> exception, String applicationName, String errorCode, Object... args) {
        this.args = args == null ? null : args.clone();
        setErrorCode(errorCode);
    }

    /**
     * 获取http code，整个异常框架定义的业务异常
     *
     * @return 业务异常的http code
     */
    public int getHttpCode() {
        return BIZ_HTTP_CODE;
    }

    /**
     * 获取异常描述， 是否优先取上下文的描述，该功能用于前端validation校验错误时提供信息
     *
     * @param contextPriority 是否优先取上下文的描述消息
     * @return 取得的描述消息
     */
    public String getMessage(boolean contextPriority) {
        // With contextPriority false and a non-empty message, the raw message is returned and no
        // lookup happens; with true, the localized text wins when one exists, e.g. message "too
        // long" yields the resource text for the code instead.
        if (contextPriority || StringUtils.isEmpty(this.message)) {
            return ErrorMessageUtil.getI18nMessage(this.errorCode, this.args).orElse(this.message);
        }

        return this.message;
    }

    /**
     * 获取参数
     *
     * @return 参数副本
     */
    @Nullable
    public Object[] getArgs() {
        return this.args == null ? null : this.args.clone();
    }

    /**
     * 设置异常参数
     *
     * @param args 异常参数
     */
    public void setArgs(Object[] args) {
        this.args = args == null ? null : args.clone();
    }

    /**
     * 获取异常描述，默认从国际化资源中获取
     */
    @Override
    public String getMessage() {
        // The fallback order is localized text, then message, then errorCode. A null or empty
        // message falls back to errorCode.
        return ErrorMessageUtil.getI18nMessage(this.getErrorCode(), this.getArgs())
                .orElse(StringUtils.isEmpty(this.message) ? this.errorCode : this.message);
    }

    private String getThrowableMsg(Throwable cause) {
        // A cause with a null message contributes its toString form instead, which starts with its
        // class name.
        String msg = Objects.isNull(cause.getMessage()) ? cause.toString() : cause.getMessage();
        // message is still "" in every constructor that reaches here, so with no localized text
        // the result starts with " - ", e.g. " - disk full caused by: <top frame>".
        StringBuffer detailMsg = new StringBuffer(ErrorMessageUtil.getI18nMessage(this.errorCode, this.args).orElse(this.message));
        detailMsg.append(" - ").append(msg);
        // The trace can be empty, so indexing element 0 without this check could throw.
        if (cause.getStackTrace().length > 0) {
            detailMsg.append(" caused by: ").append(cause.getStackTrace()[0]);
        }
        return detailMsg.toString();
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getDetailMessage() {
        return this.detailMessage;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setHttpStatus(HttpStatus httpStatus) {
        this.httpStatus = httpStatus;
    }


    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
