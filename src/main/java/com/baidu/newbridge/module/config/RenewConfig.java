/*
 * Extends the login-required configuration with an interceptor that checks the auto-renewal sign
 * status before this page opens. super.config() adds the inherited interceptors before the renewal
 * check is added. Unless INTENT_CHECK is the string "0", the interceptor does four things: shows a
 * loading dialog on BaseFragActivity contexts, sends the status request, and returns true. The
 * network callback then resumes the route, opens the member center web page, or falls back to the
 * main route. It dismisses the dialog on each of these paths.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalStatusModel;
import com.baidu.newbridge.main.mine.set.renewal.request.AutoRenewalRequest;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.webopen.WebOpenAppRouter;

/**
 * 自动续费页面拦截
 */
public class RenewConfig extends NeedLoginConfig {
    @Override
    public void config() {
        super.config();
        addIntercept(new RenewIntercept());
    }

    public class RenewIntercept extends BABaseIntercept {
        private RenewIntercept() {
        }

        @Override
        public boolean onIntercept(final Context context, final BARouterModel model, final ResultCallback callback) {
            if (model != null && model.getParams() != null) {
                final Object intentCheck = model.getParams().get("INTENT_CHECK");
                // Only the String "0" skips the check. A non-String value, such as an Integer 0,
                // still goes through the request.
                if (intentCheck instanceof String && StringUtil.isEquals("0", String.valueOf(intentCheck))) {
                    return false;
                }
            }
            if (context instanceof BaseFragActivity) {
                ((BaseFragActivity) context).showDialog(null);
            }
            new AutoRenewalRequest(context).autoRenewalStatus(
                    new NetworkRequestCallBack<AutoRenewalStatusModel>() {
                        @Override
                        public void onSuccess(AutoRenewalStatusModel autoRenewalStatusModel) {
                            // A sign status of 1 resumes the original route after marking this
                            // interceptor as passed on the model. A null response or any other
                            // status opens the member center page on the B2B host through the web
                            // router, and the original route is not resumed.
                            if (autoRenewalStatusModel != null && autoRenewalStatusModel.getSignStatus() == 1) {
                                model.addSuccessIntercept(RenewIntercept.this);
                                BARouter.start(context, model, callback);
                            } else {
                                String url = BridgeGatewayApi.getB2BHost() + "/m/usercenter/member";
                                WebOpenAppRouter webOpenAppRouter = new WebOpenAppRouter();
                                webOpenAppRouter.jump(context, url, true);
                            }
                            // The dismissal runs after both branches and pairs with the showDialog
                            // call made before the request.
                            if (context instanceof BaseFragActivity) {
                                ((BaseFragActivity) context).dismissDialog();
                            }
                        }

                        @Override
                        public void onFail(int errNo, String errMsg) {
                            super.onFail(errNo, errMsg);
                            // After the inherited failure handling runs, navigation goes to the
                            // main route instead of the requested page. The original callback is
                            // not invoked here.
                            BARouter.start(context, "main");
                            if (context instanceof BaseFragActivity) {
                                ((BaseFragActivity) context).dismissDialog();
                            }
                        }
                    }).executeRequest();
            return true;
        }
    }
}
