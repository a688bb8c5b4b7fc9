/*
 * Collects the push binding fields and turns them into a flat string map. The Builder's
 * constructor reads the user id, channel id and package name through BdPushUtils, and takes the OS
 * version from the device. Optional setters add app name, app version, badge class and cuId.
 * build() copies the Builder into a private instance and round-trips that instance through Gson
 * into a map.
 */
package com.baidu.push.param;

import android.content.Context;
import android.os.Build;

import com.baidu.push.BdPushUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaiDuPushBindParam implements Serializable {

    public static class Builder implements Serializable {
        public String userId;
        public String channelId;
        public String osType;
        public String agentPackage;
        public String osVersion;
        public String appName;
        public String appVersion;
        public String badgeClass;
        public String cuId;

        /**
         * The OS type is always the literal "ANDROID". The other three fields depend on whatever
         * BdPushUtils returns for this context at construction time.
         */
        public Builder(Context context) {
            this.osType = "ANDROID";
            userId = BdPushUtils.getPushUserId(context);
            channelId = BdPushUtils.getPushChannelId(context);
            agentPackage = BdPushUtils.getPushPackageName(context);
            this.osVersion = Build.VERSION.RELEASE;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setBadgeClass(String badgeClass) {
            this.badgeClass = badgeClass;
            return this;
        }

        public Builder setCuId(String cuId) {
            this.cuId = cuId;
            return this;
        }

        public String getUserId() {
            return userId;
        }

        public String getChannelId() {
            return channelId;
        }

        /**
         * Each call makes a new object and a new map, so later setter calls change only maps built
         * afterwards. Gson skips null fields by default, so an unset setter, such as a missing
         * cuId, adds no key. The null check guards the case where fromJson returns null.
         */
        public Map<String, String> build() {
            Gson gson = new Gson();
            BaiDuPushBindParam param = new BaiDuPushBindParam(this);
            Map<String, String> map = gson.fromJson(gson.toJson(param), HashMap.class);
            return map == null ? new HashMap<>() : map;
        }
    }

    public String userId;
    public String channelId;
    public String osType;
    public String agentPackage;
    public String osVersion;
    public String appName;
    public String appVersion;
    public String badgeClass;
    public String cuId;

    /**
     * Fields are copied one by one, so a new Builder field reaches the map only if a line for it
     * is added here.
     */
    private BaiDuPushBindParam(Builder builder) {
        this.osType = builder.osType;
        this.userId = builder.userId;
        this.channelId = builder.channelId;
        this.agentPackage = builder.agentPackage;
        this.osVersion = builder.osVersion;
        this.appName = builder.appName;
        this.badgeClass = builder.badgeClass;
        this.appVersion = builder.appVersion;
        this.cuId = builder.cuId;
    }
}
