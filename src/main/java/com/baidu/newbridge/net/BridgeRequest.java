/*
 * Extends the OkHttp-based request so that every instance registers the app's handlers for server
 * error codes and, in debug mode, reports each finished call to the debug tool. The constructor
 * runs the base setup first and then registers the actions through addErrorAction. The three
 * login-failure codes are bound explicitly to one logout action. The remaining actions are added
 * without a code.
 */
package com.baidu.newbridge.net;

import com.baidu.common.gateway.api.OnRequestListener;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.crm.okhttp.request.OkHttpRequest;
import com.baidu.newbridge.debug.view.Debug;
import com.baidu.newbridge.net.action.AppUploadAction;
import com.baidu.newbridge.net.action.AuthorizeErrorAction;
import com.baidu.newbridge.net.action.BlackListErrorAction;
import com.baidu.newbridge.net.action.BlackListWarnAction;
import com.baidu.newbridge.net.action.IpLimitAction;
import com.baidu.newbridge.net.action.LogoutNetAction;
import com.baidu.newbridge.net.action.PassAuthorityAction;

public class BridgeRequest extends OkHttpRequest {

    /**
     * 账号未登录
     */
    public static final int NO_LOGIN = 401;

    /**
     * Together with LOGIN_ERROR_CODE2 and NO_LOGIN, this code is routed to the logout action in
     * the constructor.
     */
    public static final int LOGIN_ERROR_CODE1 = 49101;

    public static final int LOGIN_ERROR_CODE2 = 49002;
    /**
     * 鉴权失败
     */
    public final static int AUTHORI_ERROR_CODE = 402;
    /**
     * 需要收取权限
     **/
    public final static int PASS_AUTHORITY = -14;

    public final static int BLACK_LIST_WARN = -21;

    public final static int BLACK_LIST_ERROR = -22;

    public final static int UP_LOAD = -98;

    public final static int IP_LIMIT = -23;

    public BridgeRequest(RequestConfig config, String apiKey) {
        super(config, apiKey);
        // one logout action shared by all login error codes
        LogoutNetAction logoutNetAction = new LogoutNetAction();
        addErrorAction(LOGIN_ERROR_CODE1, logoutNetAction);
        addErrorAction(LOGIN_ERROR_CODE2, logoutNetAction);
        addErrorAction(NO_LOGIN, logoutNetAction);
        // These six actions use the overload that takes no code, so this constructor does not set
        // which code each one handles.
        addErrorAction(new AuthorizeErrorAction());
        addErrorAction(new PassAuthorityAction());
        addErrorAction(new BlackListWarnAction());
        addErrorAction(new BlackListErrorAction());
        addErrorAction(new AppUploadAction());
        addErrorAction(new IpLimitAction());

        // The debug flag is read once, at construction. A request built while debug is off gets no
        // listener, even if debug is switched on later.
        if (Debug.getInstance().isDebug()) {
            addRequestListener(new OnRequestListener() {
                @Override
                public void onFailed(int errorCode, String error, OKHttpConfig requestConfig) {
                    // Passes true as the third argument on failure and false on success. In both
                    // cases it hands over the protocol model, the URL and the config that the
                    // callback received.
                    Debug.getInstance().updateCharles(
                            getProtocolModel(), getUrl(), true, requestConfig);
                }

                @Override
                public void onSuccess(Object data, OKHttpConfig requestConfig) {
                    Debug.getInstance().updateCharles(
                            getProtocolModel(), getUrl(), false, requestConfig);
                }
            });
        }
    }

}
