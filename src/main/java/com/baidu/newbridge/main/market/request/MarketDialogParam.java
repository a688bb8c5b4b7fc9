/*
 * Request parameters in which callers set pageName and userId. versionName and deviceId are read
 * from MobileUtil once, when each instance is constructed.
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.device.MobileUtil;
import com.baidu.newbridge.utils.net.GetParams;

public class MarketDialogParam extends GetParams {

    /**
     * 当前页面名称
     */
    public String pageName;

    public String userId;

    public String versionName = MobileUtil.getVersionName();

    public String deviceId = MobileUtil.getDeviceId();


}
