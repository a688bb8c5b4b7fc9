/*
 * Holds one history entry (app id, display name, icon URL and launch schema), set by the
 * constructor and read through the getters.
 */
package com.baidu.swan.apps.landscapedevice;

public class LandscapeDeviceDataModel {
    public String mAppId;
    public String mAppName;
    public String mImageUrl;
    public String mSchema;

    /**
     * The name comes before the id here, which differs from the field order.
     */
    public LandscapeDeviceDataModel(String appName, String appId, String imageUrl, String schema) {
        this.mAppName = appName;
        this.mAppId = appId;
        this.mImageUrl = imageUrl;
        this.mSchema = schema;
    }

    public String getAppName() {
        return this.mAppName;
    }

    public String getAppId() {
        return this.mAppId;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public String getSchema() {
        return this.mSchema;
    }
}
