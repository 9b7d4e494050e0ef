/*
 * Works out the configured login type from Spring properties. When xdm.oauth2.sso.enabled is
 * exactly "true", NANCAL wins; otherwise xdm.login.type decides. Each call reads the properties
 * again, so nothing is cached.
 */
package com.huawei.iit.sdk.common.login;

import com.huawei.iit.sdk.common.util.ApplicationContextUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

public class XDMLoginUtil {
    private static final Logger log = LoggerFactory.getLogger(XDMLoginUtil.class);
    private static final String TRUE = "true";

    /**
     * @return 返回配置的登录类型.
     */
    public static String queryLoginType() {
        Environment env = ApplicationContextUtil.getBean(Environment.class);
        String isOauth2 = env.getProperty("xdm.oauth2.sso.enabled");
        String xdmLoginType = env.getProperty("xdm.login.type");
        // Returns the raw string, so it is null when xdm.login.type is not set.
        return TRUE.equals(isOauth2) ? XDMLoginType.NANCAL.name() : xdmLoginType;
    }

    /**
     * 查询当前配置的登录类型.
     * @return  返回当前配置的登录类型
     */
    public static XDMLoginType queryCurLoginType() {
        String oauth2Enable = ApplicationContextUtil.getStringProperty("xdm.oauth2.sso.enabled", "false");
        // valueOf throws IllegalArgumentException if the configured name matches no constant, case
        // included.
        return TRUE.equals(oauth2Enable) ? XDMLoginType.NANCAL :
            XDMLoginType.valueOf(ApplicationContextUtil.getStringProperty("xdm.login.type", "IAM"));
    }
}
