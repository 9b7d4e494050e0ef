/*
 * Declares two boolean checks on an HTTP request; the second also takes an app id and name.
 */
package com.huawei.it.rdm.core.adapterapi;

import javax.servlet.http.HttpServletRequest;

public interface AuthAccessService {

    boolean dmeAuthSuccess(HttpServletRequest request);

    boolean isExistThisApp(String appId, String appName, HttpServletRequest request);

}
