package com.baidu.newbridge.utils.privacy;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;

/**
 * 隐私合规上报：读取设备标识、敏感信息时上报一次，不关心结果
 */
public class PrivacyRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("隐私", PrivacyDeviceParam.class,
                createB2BUrlModel("/app/privacyDeviceReportAjax"), Void.class);
        BaseAppRequest.addProtocol("隐私", PrivacyInfoParam.class,
                createB2BUrlModel("/app/privacyInfoReportAjax"), Void.class);
    }

    public PrivacyRequest(Context context) {
        super(context);
    }

    /**
     * 设备标识（IMEI、Mac地址、OAID、AndroidID）的读取上报
     */
    public BridgeRequest uploadDevice(String paramName, String errCode) {
        PrivacyDeviceParam param = new PrivacyDeviceParam();
        param.paramName = paramName;
        param.errCode = errCode;
        return executeRequest(param, false, null);
    }

    /**
     * 其余敏感信息的读取上报
     */
    public BridgeRequest uploadInfo(String paramName, int eventType) {
        PrivacyInfoParam param = new PrivacyInfoParam();
        param.paramName = paramName;
        param.eventType = eventType;
        return executeRequest(param, false, null);
    }

    static class PrivacyDeviceParam implements KeepAttr {
        public String paramName;
        public String errCode;
    }

    static class PrivacyInfoParam implements KeepAttr {
        public String paramName;
        public int eventType;
    }
}
