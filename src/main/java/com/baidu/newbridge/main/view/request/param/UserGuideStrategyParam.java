/*
 * Request parameters extending GetParams that add one deviceType field, which starts as "APP"
 * until a caller replaces it through the setter.
 */
package com.baidu.newbridge.main.view.request.param;

import com.baidu.newbridge.utils.net.GetParams;

public class UserGuideStrategyParam extends GetParams {

    private String deviceType = "APP";

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
