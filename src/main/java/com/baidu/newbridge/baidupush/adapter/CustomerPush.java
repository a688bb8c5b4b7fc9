package com.baidu.newbridge.baidupush.adapter;

import android.content.Context;
import android.content.Intent;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.baidupush.model.CustomerPushData;
import com.baidu.newbridge.main.mine.message.request.MessageNoticeRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.push.BasePush;

/**
 * Adapter between the push SDK and the app for CustomerPushData payloads. It marks messages read
 * through MessageNoticeRequest and turns notification clicks into routes. A click with a payload
 * is wrapped in a customerPush route carrying the data and opened in a fresh task. When needLogin
 * is 1 and the user is not logged in, the route goes to login first; a route that fails to start
 * falls back to the main page. Both notificationClick overloads return false.
 */
public class CustomerPush extends BasePush<CustomerPushData> {

    @Override
    public void markRread(String type, long id, CustomerPushData obj) {
        // Only payloads with an mk value are marked read, using the application context rather
        // than a caller's.
        if (obj != null && obj.getMk() != null) {
            new MessageNoticeRequest(NewBridgeApplication.context).markRead(obj.getMk(), null);
        }
    }

    @Override
    public void markRead(Context context, String type) {

    }

    @Override
    public boolean notificationClick(Context context, int type, long id, CustomerPushData obj) {
        if (obj == null) {
            // A click without a payload just opens the main page.
            BARouterModel mainModel = new BARouterModel("main");
            // The click may come from a receiver, whose context needs a new task to start a page.
            mainModel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BARouter.start(context, mainModel);
            return false;
        }
        BARouterModel module = new BARouterModel("customerPush");
        // This key matches CustomerPushActivity.INTENT_PUSH_DATA, which that page reads back as a
        // CustomerPushData.
        module.addParams("INTENT_PUSH_DATA", obj);
        openModule(context, obj.getNeedLogin(), module);
        return false;
    }

    @Override
    public boolean notificationClick(Context context, String content) {
        return false;
    }

    public void openModule(Context context, int needLogin, BARouterModel model) {
        if (model == null) {
            return;
        }
        model.addParams("INTENT_PUSH", true);
        // Together with NEW_TASK, CLEAR_TASK makes Android clear the existing task so the target
        // page becomes its root.
        model.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        model.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        model.setAnim(0, 0);
        start(context, needLogin, model);
    }

    private void start(Context context, int needLogin, BARouterModel model) {
        // 模块需要登录且当前状态未登录时
        if (!AccountUtils.getInstance().isLoginVaild() && needLogin == 1) {// 未登录跳转登录页
            ModuleHandler.login(context, Intent.FLAG_ACTIVITY_NEW_TASK, model);
        } else {
            // When the route cannot start, the main page opens without the push flags.
            if (!BARouter.start(context, model)) {
                BARouter.start(context, new BARouterModel("main"));
            }
        }
    }

}
