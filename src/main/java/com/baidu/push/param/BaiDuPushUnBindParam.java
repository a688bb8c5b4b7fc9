/*
 * Builds the push unbinding fields as a flat string map in the same way as the bind parameters,
 * but without osVersion or badgeClass. The Builder's constructor fills the OS type, user id,
 * channel id and package name. Setters add app name, version and cuId. build() serializes a
 * private copy with Gson and parses it back into a HashMap.
 */
package com.baidu.push.param;

import android.content.Context;

import com.baidu.push.BdPushUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;

public class BaiDuPushUnBindParam implements Serializable {

    public static class Builder implements Serializable {
        public String userId;
        public String channelId;
        public String osType;
        public String agentPackage;
        public String appName;
        public String appVersion;
        public String cuId;

        /**
         * The user id, channel id and package name are read once from BdPushUtils here, so values
         * that change after construction are not picked up.
         */
        public Builder(Context context) {
            this.osType = "ANDROID";
            userId = BdPushUtils.getPushUserId(context);
            channelId = BdPushUtils.getPushChannelId(context);
            agentPackage = BdPushUtils.getPushPackageName(context);
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setCuId(String cuId) {
            this.cuId = cuId;
            return this;
        }

        /**
         * Null fields are left out of the JSON by Gson's default, so unset optional values produce
         * no key. A null parse result becomes an empty map.
         */
        public HashMap<String, String> build() {
            Gson gson = new Gson();
            BaiDuPushUnBindParam param = new BaiDuPushUnBindParam(this);
            HashMap<String, String> map = gson.fromJson(gson.toJson(param), HashMap.class);
            return map == null ? new HashMap<>() : map;
        }
    }

    public String userId;
    public String channelId;
    public String osType;
    public String agentPackage;
    public String appName;
    public String appVersion;
    public String cuId;

    /**
     * Each Builder field must be copied here to appear in the output map.
     */
    private BaiDuPushUnBindParam(Builder builder) {
        this.osType = builder.osType;
        this.userId = builder.userId;
        this.channelId = builder.channelId;
        this.agentPackage = builder.agentPackage;
        this.appName = builder.appName;
        this.appVersion = builder.appVersion;
        this.cuId = builder.cuId;
    }
}
