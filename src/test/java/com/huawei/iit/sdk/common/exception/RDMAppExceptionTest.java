/*
 * Exercises RDMAppException and ErrorMessageUtil inside the host context. Error codes resolve to
 * messages with their arguments filled in and map to HTTP statuses. When no text exists, the
 * message falls back to the error code. It also checks how a cause is folded into the detail
 * message and how a lone string argument is treated.
 */
package com.huawei.iit.sdk.common.exception;

import static org.assertj.core.api.Assertions.assertThat;

import com.huawei.iit.sdk.common.HostApplicationTest;
import com.huawei.it.rdm.authentication.exception.UnauthorizedException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;

class RDMAppExceptionTest extends HostApplicationTest {
    @Test
    void errorCodesGiveLocalizedMessagesAndStatuses() {
        RDMAppException exception = new RDMAppException(RDMAppError.APPLICATION_NOT_FOUND, "demo");

        assertThat(exception.getMessage()).isEqualTo("Application demo not found");
        assertThat(exception.getMessage(false)).isEqualTo("Application demo not found");
        assertThat(exception.getHttpStatus()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(exception.getHttpCode()).isEqualTo(233);
        // A lookup by the raw code gives the same text as APPLICATION_NOT_FOUND with its argument
        // filled in. An unknown code gives an empty Optional rather than throwing.
        assertThat(ErrorMessageUtil.getI18nMessage("IIT.60003022", new Object[] {"x"})).hasValue(
                "Application x not found");
        assertThat(ErrorMessageUtil.getI18nMessage("no.such.code", null)).isEmpty();
        assertThat(new UnauthorizedException(RDMAppError.TOKEN_FAILED).getHttpStatus())
                .isEqualTo(HttpStatus.UNAUTHORIZED);
        // each code is the key of one message
        assertThat(Arrays.stream(RDMAppError.values()).map(RDMAppError::getErrorCode)).doesNotHaveDuplicates();
    }

    @Test
    void detailMessageJoinsTextCauseAndTopFrame() {
        IOException cause = new IOException("disk gone");
        RDMAppException exception = new RDMAppException(RDMAppError.APPLICATION_NOT_FOUND, cause, "demo");

        // The detail message joins the localized text, " - ", the cause's message, " caused by: "
        // and the cause's top stack frame.
        assertThat(exception.getDetailMessage()).isEqualTo(
                "Application demo not found - disk gone caused by: " + cause.getStackTrace()[0]);
        assertThat(exception.getCause()).isSameAs(cause);
    }

    @Test
    void emptyMessageFallsBackToErrorCode() {
        // With no arguments, READ_FILE_ERROR yields no text here, so getMessage returns the error
        // code itself.
        assertThat(new RDMAppException(RDMAppError.READ_FILE_ERROR).getMessage()).isEqualTo("IIT.60003024");
        // A replaced sensitive exception carries the same masked text that handleException returns
        // for the same input.
        assertThat(ExceptionHandleUtil.handleExceptionPrintStackTrace(new SQLException("x")).getMessage())
                .isEqualTo(ExceptionHandleUtil.handleException(new SQLException("x")));
    }

    @Test
    void loneStringArgumentIsTheRawMessage() {
        RDMAppException exception = new RDMAppException(new IOException(), RDMAppError.READ_FILE_ERROR,
                new Object[] {"file a.txt is unreadable"});
        // With one String argument the raw message is that string, and for this code both
        // getMessage forms return it.
        assertThat(exception.getMessage(false)).isEqualTo("file a.txt is unreadable");
        assertThat(exception.getMessage()).isEqualTo("file a.txt is unreadable");

        // context priority prefers the bundle's text over the raw message
        RDMAppException localized = new RDMAppException(new IOException(), RDMAppError.APPLICATION_NOT_FOUND,
                new Object[] {"demo"});
        // Passing false gives the bare argument "demo", while true formats it into the bundle's
        // text.
        assertThat(localized.getMessage(false)).isEqualTo("demo");
        assertThat(localized.getMessage(true)).isEqualTo("Application demo not found");
    }
}
