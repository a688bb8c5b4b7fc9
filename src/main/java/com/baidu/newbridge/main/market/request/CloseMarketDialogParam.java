/*
 * Carries caller-set popId and popType, plus a deviceId read once when each instance is
 * constructed.
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.device.MobileUtil;
import com.baidu.newbridge.utils.net.GetParams;

public class CloseMarketDialogParam extends GetParams {

    public String popId;

    public String popType;

    public String deviceId = MobileUtil.getDeviceId();

}
