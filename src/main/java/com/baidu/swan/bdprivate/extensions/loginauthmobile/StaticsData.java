/*
 * Mutable holder for login statistics fields. Each chained setter stores one value and returns the
 * same instance, so calls can be strung together in any order.
 */
package com.baidu.swan.bdprivate.extensions.loginauthmobile;

public class StaticsData {
    /**
     * These are candidate values for sharedAuth. setSharedAuth accepts any string, so nothing
     * restricts the field to these three constants.
     */
    public static final String EXT_NOT_SHARED_AUTH = "-1";
    public static final String EXT_SHARED_AUTH = "1";

    public static final String EXT_SHARED_AUTH_NOT_EXIT = "0";

    public String appId;
    public String launchFrom;
    public String loginPage;
    public String loginResult;
    public String sharedAuth;
    public String type;

    public StaticsData setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public StaticsData setLaunchFrom(String launchFrom) {
        this.launchFrom = launchFrom;
        return this;
    }

    public StaticsData setLoginPage(String loginPage) {
        this.loginPage = loginPage;
        return this;
    }

    public StaticsData setLoginResult(String loginResult) {
        this.loginResult = loginResult;
        return this;
    }

    public StaticsData setSharedAuth(String sharedAuth) {
        this.sharedAuth = sharedAuth;
        return this;
    }

    public StaticsData setType(String type) {
        this.type = type;
        return this;
    }

}
