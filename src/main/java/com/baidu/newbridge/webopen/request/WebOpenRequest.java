package com.baidu.newbridge.webopen.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 外部链接调起：询问服务端一个网页链接在应用内对应的地址。
 */
public class WebOpenRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocol.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("调起", CheckOpenUrlParam.class,
                createB2BUrlModel("/app/checkOpenUrlAjax"), String.class);
    }

    public WebOpenRequest(Context context) {
        super(context);
    }

    /**
     * Succeeds with the in-app link for the page, or with an empty one when the page has none.
     */
    public BridgeRequest checkOpenUrl(String url, NetworkRequestCallBack<String> callBack) {
        CheckOpenUrlParam param = new CheckOpenUrlParam();
        param.url = url;
        return executeRequest(param, false, callBack);
    }

    static class CheckOpenUrlParam implements KeepAttr {
        public String url;
    }
}
