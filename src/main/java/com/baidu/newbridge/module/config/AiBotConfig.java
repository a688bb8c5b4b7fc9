/*
 * Guards navigation to the AI bot page with a risk-control check. The interceptor halts the route,
 * asks the server for the user's block status, and restarts the same route only when the answer
 * allows it. Before the restart, this intercept is added to the model as passed, and the original
 * model and callback are reused. A blocked answer shows a forbid dialog instead, and failures show
 * a toast.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.aibot.dialog.AiBotDialog;
import com.baidu.newbridge.company.aibot.model.AiBotRiskControlModel;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * @Description: aibot配置类
 */
public class AiBotConfig extends BABaseConfig {

    @Override
    public void config() {
        addIntercept(new CheckAiBotRiskControlConfig());
        // Pairs the bottom-dialog entry animation with the no_anim resource for the exit.
        setActivityAnim(R.anim.bottomdialog_in, com.baidu.xin.aiqicha.R.anim.no_anim);
    }

    public class CheckAiBotRiskControlConfig extends BABaseIntercept {

        @Override
        public boolean onIntercept(Context context, final BARouterModel model, final ResultCallback callback) {
            // A loading dialog is shown only when the context is a BaseFragActivity. The loading
            // dialog shown here is dismissed in both callbacks.
            final BaseFragActivity activity = context instanceof BaseFragActivity ? (BaseFragActivity) context : null;
            if (activity != null) {
                activity.showDialog("");
            }
            
            // The request is asynchronous, and the method returns true below, which halts the
            // current navigation, so only these callbacks can resume it.
            new AIBotRequest(context).requestRiskControlStatus(new NetworkRequestCallBack<AiBotRiskControlModel>() {
                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    // Error code 1 is handled like an unblocked result and the route continues.
                    // Any other code shows the server message, and the route ends here.
                    if (errNo == 1) {
                        model.addSuccessIntercept(CheckAiBotRiskControlConfig.this);
                        BARouter.start(context, model, callback);
                    } else {
                        ToastUtil.showToastCenter(errMsg);
                    }
                    if (activity != null){
                        activity.dismissDialog();
                    }
                }

                @Override
                public void onSuccess(AiBotRiskControlModel aiBotRiskControlModel) {
                    if (aiBotRiskControlModel != null) {
                        // A block value of 0 continues the route, and any other value opens the
                        // forbid dialog with the returned model. A null body counts as a service
                        // error and only shows a toast.
                        if (aiBotRiskControlModel.getBlock() == 0) {
                            model.addSuccessIntercept(CheckAiBotRiskControlConfig.this);
                            BARouter.start(context, model, callback);
                        } else {
                            AiBotDialog aiBotDialog = new AiBotDialog();
                            aiBotDialog.showForbidDialog(context, aiBotRiskControlModel);
                        }
                    } else {
                        ToastUtil.showToastCenter("服务异常");
                    }
                    if (activity != null){
                        activity.dismissDialog();
                    }
                }
            });
            return true;
        }
    }
}
