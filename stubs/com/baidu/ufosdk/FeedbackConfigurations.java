/*
 * Stand-in for the feedback (UFO) SDK.
 */
package com.baidu.ufosdk;

/**
 * The feedback SDK's settings: product line, app version, package and device id.
 */
public class FeedbackConfigurations implements IConfigurations {
    private String productLineId;
    private String productLineKey;
    private String appVersion;
    private String packageName;
    private String baiduCuid;

    public static class Builder {
        private final FeedbackConfigurations configurations = new FeedbackConfigurations();

        public Builder setProductLineInfo(String id, String key) {
            configurations.productLineId = id;
            configurations.productLineKey = key;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            configurations.appVersion = appVersion;
            return this;
        }

        public Builder setPackageName(String packageName) {
            configurations.packageName = packageName;
            return this;
        }

        public Builder setBaiduCuid(String baiduCuid) {
            configurations.baiduCuid = baiduCuid;
            return this;
        }

        public IConfigurations build() {
            return configurations;
        }
    }
}
