/*
 * Spring component that serves the current request context from IitContext, filling in the user
 * language when it is missing; every other method of the interface returns null or does nothing.
 */
package com.huawei.it.rdm.common.context;

import com.huawei.iit.sdk.common.common.IitContext;
import com.huawei.iit.sdk.common.exception.RDMAppException;
import com.huawei.iit.sdk.common.model.common.ContextInfo;
import com.huawei.iit.sdk.common.model.common.StdApplication;
import com.huawei.iit.sdk.common.model.tenant.StdTenantUserBO;
import com.huawei.it.rdm.common.StringUtils;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/**
 * IamStdRequestContextManager类
 */
@Component
public class IamStdRequestContextManager implements StdRequestContextManager {

    @Override
    public ContextInfo getCurrent() {
        // Sets the language on the object IitContext returned, so later readers of that context
        // see it; e.g. a Spring locale of zh-CN gives the tag "zh-CN".
        ContextInfo contextInfo = IitContext.getContextInfo();
        if (StringUtils.isEmpty(contextInfo.getUserLanguage())) {
            contextInfo.setUserLanguage(LocaleContextHolder.getLocale().toLanguageTag());
        }
        return contextInfo;
    }

    @Override
    public StdApplication getCurrentApplication() {
        return null;
    }

    @Override
    public ContextInfo getCurrent(boolean isAllowNull) {
        return null;
    }

    @Override
    public void setCurrent(ContextInfo contextInfo) {

    }

    @Override
    public void removeCurrent() {

    }

    @Override
    public ContextInfo buildBasicContext() {
        return null;
    }

    @Override
    public void begin(String userAccount) throws RDMAppException {

    }

    @Override
    public void end() {

    }

    @Override
    public ContextInfo getXDMRequestContext() {
        return null;
    }

    @Override
    public StdTenantUserBO getXDMUser() {
        return null;
    }

    @Override
    public StdApplication getXDMApplication() {
        return null;
    }
}
