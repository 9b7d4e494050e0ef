/*
 * Deprecated exception for unauthorized access that only forwards an error code or an IRDMAppError
 * to the RDMAppException constructors.
 */
package com.huawei.it.rdm.authentication.exception;

import com.huawei.iit.sdk.common.exception.IRDMAppError;
import com.huawei.iit.sdk.common.exception.RDMAppException;

/**
 * 未授权异常.
 */
@Deprecated
public class UnauthorizedException extends RDMAppException {

    /**
     * Fixed serialization identifier for this exception type.
     */
    private static final long serialVersionUID = -1838246870128923869L;

    public UnauthorizedException(String errorCode) {
        super(errorCode);
    }

    public UnauthorizedException(IRDMAppError rdmAppError) {
        super(rdmAppError);
    }
}
