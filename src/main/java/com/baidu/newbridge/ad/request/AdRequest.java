package com.baidu.newbridge.ad.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.ad.AdManager;
import com.baidu.newbridge.ad.model.CheckAdvertiseUserModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 广告归因：上报加密的设备信息，再校验是否为广告投放用户
 */
public class AdRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("广告", AddDeviceInfoParam.class,
                createB2BUrlModel("/app/addDeviceInfoAjax"), Void.class);
        BaseAppRequest.addProtocol("广告", CheckUserParam.class,
                createB2BUrlModel("/app/checkAdvertiseUserAjax"), CheckAdvertiseUserModel.class);
    }

    public AdRequest(Context context) {
        super(context);
    }

    /**
     * 上报设备信息（AdManager.getAdParam 加密后的串）
     */
    public BridgeRequest addDeviceInfo(NetworkRequestCallBack<Void> callBack) {
        AddDeviceInfoParam param = new AddDeviceInfoParam();
        param.deviceInfo = AdManager.getInstance().getAdParam();
        return executeRequest(param, false, callBack);
    }

    public BridgeRequest checkUser(NetworkRequestCallBack<CheckAdvertiseUserModel> callBack) {
        CheckUserParam param = new CheckUserParam();
        param.deviceInfo = AdManager.getInstance().getAdParam();
        return executeRequest(param, false, callBack);
    }

    static class AddDeviceInfoParam implements KeepAttr {
        public String deviceInfo;
    }

    static class CheckUserParam implements KeepAttr {
        public String deviceInfo;
    }
}
