/*
 * Checks how AomUtils builds operations events and hands them to the host's
 * OperationsManagementService, whose events land in the base class's EVENTS list. Only exceptions
 * on the default list are sent, once each, as masked text behind a language-dependent prefix. The
 * language comes from the Accept-Language header of a request the tests bind to the thread, and
 * English is used when none is bound. The binding is reset after each test so it cannot reach the
 * next test on the same thread.
 */
package com.huawei.iit.sdk.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.huawei.iit.sdk.common.HostApplicationTest;
import com.huawei.iit.sdk.common.exception.ExceptionHandleUtil;
import com.huawei.iit.sdk.common.exception.RDMAppException;
import com.huawei.iit.sdk.common.model.aom.AomEvent;
import com.huawei.iit.sdk.common.model.aom.AomEventInfoEnum;

import java.net.SocketException;
import java.sql.SQLException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class AomUtilsTest extends HostApplicationTest {
    private static final String EN_PREFIX = "An exception occurs during system running. The details are as follows:";

    @AfterEach
    void unbindRequest() {
        RequestContextHolder.resetRequestAttributes();
    }

    private static void bindAcceptLanguage(String acceptLanguage) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("Accept-Language", acceptLanguage);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @Test
    void listedExceptionReachesTheHostsService() {
        SQLException exception = new SQLException("password=secret");
        AomUtils.sendEventWithDefaultExceptionList(AomEventInfoEnum.SYSTEM_RUNNING_EXCEPTION, exception);

        assertThat(EVENTS).singleElement().satisfies(event -> {
            assertThat(event.getCode()).isEqualTo(AomEventInfoEnum.SYSTEM_RUNNING_EXCEPTION);
            // The message is the English prefix plus the masked text, so the SQLException's own
            // message is never sent.
            assertThat(event.getMessage()).isEqualTo(EN_PREFIX + ExceptionHandleUtil.handleException(exception));
        });
        AomUtils.sendEvent(AomEventInfoEnum.SYSTEM_RUNNING_EXCEPTION, "direct");
        // sendEvent sends the given text as it is, with no prefix or masking.
        assertThat(EVENTS).extracting(AomEvent::getMessage).last().isEqualTo("direct");
    }

    @Test
    void onlyDefaultListSendsAndOnlyOnce() {
        AomUtils.sendEventWithDefaultExceptionList(AomEventInfoEnum.SYSTEM_RUNNING_EXCEPTION,
                new IllegalStateException("not listed"));
        AomUtils.sendEventWithDefaultExceptionList(AomEventInfoEnum.SYSTEM_RUNNING_EXCEPTION, null);
        // Neither an unlisted exception nor null sends anything.
        assertThat(EVENTS).isEmpty();

        // matches both IOException and SocketException
        AomUtils.sendEventWithDefaultExceptionList(AomEventInfoEnum.SYSTEM_RUNNING_EXCEPTION,
                new SocketException("reset"));
        // An exception matching two list entries still yields one event, not two.
        assertThat(EVENTS).hasSize(1);
    }

    @Test
    void messagesFollowTheRequestsFirstLanguage() {
        // No request is bound yet, so the English name is chosen.
        assertThat(AomUtils.getActualMessage(AomEventInfoEnum.SYSTEM_RUNNING_EXCEPTION))
                .isEqualTo("System running exception");

        // A lowercase region and a weight still count as zh-CN, because only the first entry is
        // compared, ignoring case.
        bindAcceptLanguage("ZH-cn;q=0.9,en");
        assertThat(AomUtils.getActualMessage(AomEventInfoEnum.SYSTEM_RUNNING_EXCEPTION)).isEqualTo("系统运行异常");
        assertThat(AomUtils.extractMsg("m")).isEqualTo("系统运行过程中出现异常，详情如下：m");

        bindAcceptLanguage("en-US,zh-CN");
        // With English first, getActualMessage picks its second argument.
        assertThat(AomUtils.getActualMessage("中", "en")).isEqualTo("en");
        // An RDMAppException's message passes through without the prefix; here that message is the
        // code itself.
        assertThat(AomUtils.extractMsg(new RDMAppException("IIT.59010003"))).isEqualTo("IIT.59010003");
        // Other exceptions get the prefix in the current language, which is English here.
        assertThat(AomUtils.extractMsg(new IllegalStateException("kept"))).isEqualTo(EN_PREFIX + "kept");
    }
}
