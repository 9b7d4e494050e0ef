/*
 * Pins down how ExceptionHandleUtil turns exceptions into text that can be shown. Sensitive types
 * get a fixed text, others keep their message, and null gives an empty string or null. No Spring
 * context is needed. The cases separate two matching rules: listed parent classes such as
 * IOException and RuntimeException match only their exact class, while sensitive types such as
 * SQLException also match their subclasses.
 */
package com.huawei.iit.sdk.common.exception;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;

import org.hibernate.StaleStateException;
import org.junit.jupiter.api.Test;

class ExceptionHandleUtilTest {
    private static final String SQL_TEXT = "An exception occurred while processing data in the database. "
            + "Please check the detailed content in the log.";

    private static final String INVISIBLE = "exception message is invisible";

    @Test
    void sensitiveExceptionsAreMasked() {
        // Whatever an SQLException's message holds, the database text comes back instead.
        assertThat(ExceptionHandleUtil.handleException(new SQLException("password=secret"))).isEqualTo(SQL_TEXT);
        assertThat(ExceptionHandleUtil.handleException(new IllegalArgumentException("plain"))).isEqualTo("plain");
        assertThat(ExceptionHandleUtil.handleException(null)).isEmpty();
    }

    @Test
    void parentsMatchByExactClassAndSensitiveTypesByAssignability() {
        // IOException and RuntimeException are parents of sensitive types
        assertThat(ExceptionHandleUtil.handleException(new IOException("/etc/secret"))).isEqualTo(INVISIBLE);
        // A plain RuntimeException is hidden, yet IllegalStateException, its subclass, is not,
        // which shows the exact-class rule at work.
        assertThat(ExceptionHandleUtil.handleException(new RuntimeException("internal"))).isEqualTo(INVISIBLE);
        // a subclass of a parent that is not itself sensitive keeps its message
        assertThat(ExceptionHandleUtil.handleException(new IllegalStateException("kept"))).isEqualTo("kept");
        // subclasses of sensitive types take their entry's text
        assertThat(ExceptionHandleUtil.handleException(new SQLSyntaxErrorException("select"))).isEqualTo(SQL_TEXT);
        // FileNotFoundException gets INVISIBLE rather than its path, because it is assignable to a
        // sensitive entry.
        assertThat(ExceptionHandleUtil.handleException(new FileNotFoundException("/etc/x"))).isEqualTo(INVISIBLE);
    }

    @Test
    void frontEndMessageHidesStaleState() {
        // The front-end variant hides StaleStateException's message, here one naming a row, while
        // unlisted types keep theirs.
        assertThat(ExceptionHandleUtil.handleExceptionMessage(new StaleStateException("row 7 changed")))
                .isEqualTo(INVISIBLE);
        assertThat(ExceptionHandleUtil.handleExceptionMessage(new IllegalStateException("kept"))).isEqualTo("kept");
    }

    @Test
    void printStackTraceReplacesOnlySensitiveExceptions() {
        IllegalStateException plain = new IllegalStateException("kept");
        // A non-sensitive exception comes back as the same object, so its stack trace and cause
        // are unchanged.
        assertThat(ExceptionHandleUtil.handleExceptionPrintStackTrace(plain)).isSameAs(plain);
        // A sensitive one is replaced by a new RDMAppException with no cause, so neither its
        // message nor its cause chain reaches a printed stack trace.
        assertThat(ExceptionHandleUtil.handleExceptionPrintStackTrace(new IOException("/etc/secret")))
                .isInstanceOf(RDMAppException.class)
                .hasNoCause()
                .hasMessage(INVISIBLE);
        // Null passes through as null, not an empty string.
        assertThat(ExceptionHandleUtil.handleExceptionPrintStackTrace(null)).isNull();
    }
}
