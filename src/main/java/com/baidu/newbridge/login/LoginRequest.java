/*
 * Declares two login-related endpoints in a static block and offers one request method for each.
 * Each addProtocol call pairs a parameter class with a URL path and a response type. Each method
 * then only builds the matching parameter object and passes it, with the caller's callback, to
 * executeRequest.
 */
package com.baidu.newbridge.login;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.login.model.GetVipDialogModel;
import com.baidu.newbridge.login.param.GetVipDialogParam;
import com.baidu.newbridge.login.param.LoginTipParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class LoginRequest extends AppRequest {

    /**
     * Read by RequestInitializer under this name; not a constant, so the read loads this class
     * and its protocols.
     */
    public static int DEFAULT_TYPE = 0;

    static {
        // Both protocols share NORMAL priority.
        Request.Priority priority = Request.Priority.NORMAL;
        // LoginTipParam is paired with the login words path and a plain String response.
        addProtocol("登录", LoginTipParam.class,
                createB2BUrlModel("/m/getLoginWordsAjax"), String.class, priority);
        addProtocol("登录",
                GetVipDialogParam.class,
                createB2BUrlModel("/zxcenter/appLoginAjax"),
                GetVipDialogModel.class, priority);
    }

    public LoginRequest(Context context) {
        super(context);
    }

    public void requestLoginTip(NetworkRequestCallBack<String> callBack) {
        executeRequest(new LoginTipParam(), false, callBack);
    }

    public void requestShowVipDialog(NetworkRequestCallBack<GetVipDialogModel> callBack) {
        GetVipDialogParam param = new GetVipDialogParam();
        // A config is built only for the VIP dialog request; it is made non-cancelable and
        // toast-free.
        RequestConfig config = new RequestConfig();
        config.setCancelable(false);
        config.setShowToast(false);
        executeRequest(param, config, callBack);
    }
}
