/*
 * Guards export routes behind login and an export membership check. The intercept always returns
 * true, so the route is held. The route is restarted only from the membership callback, and only
 * when it reports showSuccess. When login ends without RESULT_OK, or the check reports no success,
 * the route is never resumed. Before restarting, the intercept is added as a success intercept and
 * the INTENT_VIP_CHECK parameter is set to false.
 */
package com.baidu.newbridge.module.config;

import android.app.Activity;
import android.content.Context;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.model.CheckConfig;
import com.baidu.newbridge.search.export.type.ExportType;
import com.baidu.newbridge.utils.user.AccountUtils;

public class ExportConfig extends BABaseConfig {

    @Override
    public void config() {
        addIntercept(new CheckSvipConfig());
    }

    public class CheckSvipConfig extends BABaseIntercept {

        @Override
        public boolean onIntercept(final Context context, final BARouterModel model, final ResultCallback callback) {
            // A user who is not logged in is sent to login first, and the membership check runs
            // only after a RESULT_OK result.
            if (!AccountUtils.getInstance().isLoginVaild()) {
                // 登录成功后再查权益
                ModuleHandler.login(BaseFragActivity.getTopActivity(), null, (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        checkSvip(context, model, callback, CheckSvipConfig.this);
                    }
                });
                // The route is held while login is pending, even though no check has run yet.
                return true;
            }
            checkSvip(context, model, callback, this);
            return true;
        }
    }

    // 查权益 会员购买支付
    private void checkSvip(Context context, BARouterModel model, ResultCallback callback, CheckSvipConfig config) {
        // With a null model or no parameters nothing is checked, and the route stays held.
        if (model != null && model.getParams() != null) {
            // The payment entry comes from "payEntry", with 1 as the fallback value.
            int entry = NumberUtils.parserInt(model.getParams().get("payEntry"), 1);
            ExportType type = ExportType.getExportType((String) model.getParams().get("type"));
            // Only Pro export types restrict the check to the V2 premium membership; an unknown
            // type gives false.
            boolean isVipOnly = null != type && type.isPro();
            CheckConfig checkConfig = new CheckConfig();
            checkConfig.setPayType(PayType.EXPORT.getType());
            checkConfig.setEnter(entry);
            checkConfig.setOnlyPvipV2(isVipOnly);
            checkConfig.setPageId("data_export_page");
            checkConfig.setEventKey("数据导出-");
            checkConfig.setCallBack(new ICheckUserStateCallBack() {
                @Override
                public void onSuccess(int entry, boolean showSuccess) {
                    // Without showSuccess the route is not restarted.
                    if (showSuccess) {
                        model.addSuccessIntercept(config);
                        model.getParams().put("INTENT_VIP_CHECK", false); // 去掉已检查的标志
                        BARouter.start(context, model, callback);
                    }
                }
            });
            SVIPManager.getInstance().checkAndPay(checkConfig);
        }
    }
}
