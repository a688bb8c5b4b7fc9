package com.baidu.newbridge.utils.net.monitor;

import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.device.MobileUtil;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;

/**
 * 请求失败上报：AppRequest.uploadError 对每个失败的请求调用（白名单里的错误码除外）。
 * 上报地址是错误码处理（IpLimitAction、PassAuthorityAction）特意放过的 /app/uploadCallAjax。
 */
public class NetMonitor extends AppRequest {

    static {
        addProtocol("监控", NetMonitorParam.class, createB2BUrlModel("/app/uploadCallAjax"), Void.class);
    }

    public NetMonitor() {
        super(null);
    }

    /**
     * 不上报的错误码：无网络、超时（客户端状况），以及 BridgeRequest 已按业务处理的错误码
     */
    public static boolean codeWhite(int code) {
        switch (code) {
            case OkHttpRequestManager.STATUS_CODE_NO_CONNECTION:
            case OkHttpRequestManager.STATUS_CODE_TIME_OUT:
            case BridgeRequest.NO_LOGIN:
            case BridgeRequest.LOGIN_ERROR_CODE1:
            case BridgeRequest.LOGIN_ERROR_CODE2:
            case BridgeRequest.AUTHORI_ERROR_CODE:
            case BridgeRequest.PASS_AUTHORITY:
            case BridgeRequest.BLACK_LIST_WARN:
            case BridgeRequest.BLACK_LIST_ERROR:
            case BridgeRequest.UP_LOAD:
            case BridgeRequest.IP_LIMIT:
                return true;
            default:
                return false;
        }
    }

    /**
     * 返回数据解析失败（6001）
     */
    public void uploadJson(Object param, String response, String parserErrorMsg, String url) {
        upload(param, response, OkHttpRequestManager.STATUS_CODE_DATA_PARSE_ERROR, 0, parserErrorMsg, url);
    }

    public void uploadError(Object param, String response, int code, int okhttpCode, String url) {
        upload(param, response, code, okhttpCode, null, url);
    }

    private void upload(Object param, String response, int code, int okhttpCode, String errorMsg, String url) {
        // 上报请求自身失败时不再上报，免得循环
        if (param instanceof NetMonitorParam) {
            return;
        }
        NetMonitorParam monitorParam = new NetMonitorParam();
        monitorParam.url = url;
        monitorParam.param = GsonUtils.toJson(param);
        monitorParam.response = response;
        monitorParam.code = code;
        monitorParam.okhttpCode = okhttpCode;
        monitorParam.errorMsg = errorMsg;
        monitorParam.appVersion = MobileUtil.getVersionName();
        executeRequest(monitorParam, false, null);
    }
}
