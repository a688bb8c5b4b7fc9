/*
 * Parameters holding a cuId taken from the device ID at construction. pageName defaults to
 * "homePage" and type defaults to 0.
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.device.MobileUtil;
import com.baidu.newbridge.utils.net.GetParams;

public class MarketPopViewParam extends GetParams {

    public String cuId = MobileUtil.getDeviceId();

    public String pageName = "homePage";

    public int type = 0;

}
