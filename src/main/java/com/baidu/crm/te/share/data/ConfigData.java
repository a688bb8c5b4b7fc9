/*
 * Holds an app id string, reachable as a public field and through accessors.
 */
package com.baidu.crm.te.share.data;

public class ConfigData {

    public String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
