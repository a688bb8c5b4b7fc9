/*
 * Requires login through NeedLoginConfig and then checks the auto-renewal signing status before a
 * route may open. Unless the caller passes INTENT_CHECK as the string "0", the interceptor halts
 * the route and requests the business order info. A signed status of 1 restarts the same route.
 * Any other result opens the business page through SwanPageUtils, and a failed request sends the
 * user to the main route instead.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalBusinessOrderInfoModel;
import com.baidu.newbridge.main.mine.set.renewal.request.AutoRenewalRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * @Description: 自动续费签约状态校验
 */
public class BusinessRenewConfig extends NeedLoginConfig {

    @Override
    public void config() {
        super.config();
        addIntercept(new RenewIntercept());
    }

    public class RenewIntercept extends BABaseIntercept {

        @Override
        public boolean onIntercept(final Context context, final BARouterModel model, final ResultCallback callback) {
            // Only a String value of exactly "0" skips the check. A Boolean false, an Integer 0 or
            // a missing key still triggers the request.
            if(model != null && model.getParams() != null){
                Object intentCheck = model.getParams().get("INTENT_CHECK");
                if(intentCheck instanceof String){
                    String intent = String.valueOf(intentCheck);
                    if(StringUtil.isEquals("0",intent)){
                        // Returning false lets the route proceed without the network check or a
                        // loading dialog.
                        return false;
                    }
                }

            }
            if(context instanceof BaseFragActivity){
                ((BaseFragActivity)context).showDialog(null);
            }
            AutoRenewalRequest autoRenewalRequest = new AutoRenewalRequest(context);
            autoRenewalRequest.requestBusinessOrderInfo(new NetworkRequestCallBack<AutoRenewalBusinessOrderInfoModel>() {
                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    // On failure the original target is abandoned, and the main route is opened in
                    // its place.
                    BARouter.start(context,"main");
                    if(context instanceof BaseFragActivity){
                        ((BaseFragActivity)context).dismissDialog();
                    }
                }
                @Override
                public void onSuccess(AutoRenewalBusinessOrderInfoModel autoRenewalBusinessOrderInfoModel) {
                    // A null body is handled like an unsigned status and also leads to the
                    // business page with the "setting" source.
                    if (autoRenewalBusinessOrderInfoModel != null
                            && autoRenewalBusinessOrderInfoModel.getSignStatusCommon() == 1) {
                        model.addSuccessIntercept(RenewIntercept.this);
                        // This restart passes the original ResultCallback, so it is carried
                        // over.
                        BARouter.start(context,model,callback);
                    } else {
                        SwanPageUtils.openBusiness(context, false, "setting");
                    }
                    if(context instanceof BaseFragActivity){
                        ((BaseFragActivity)context).dismissDialog();
                    }
                }
            });
            return true;
        }
    }

}
