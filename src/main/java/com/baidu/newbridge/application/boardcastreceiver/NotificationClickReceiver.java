package com.baidu.newbridge.application.boardcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;

/**
 * 本地动态通知的点击：企业通知带 entId，老板通知带 personId，打开对应详情页
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String entId = intent.getStringExtra("entId");
        String personId = intent.getStringExtra("personId");
        BARouterModel model;
        if (!TextUtils.isEmpty(entId)) {
            model = new BARouterModel("companyDetail");
            model.addParams("pid", entId);
        } else if (!TextUtils.isEmpty(personId)) {
            model = new BARouterModel("person");
            model.addParams("personId", personId);
        } else {
            return;
        }
        model.addParams("INTENT_PUSH", true);
        // A receiver's context has no task of its own: the page starts in a new one.
        model.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BARouter.start(context, model);
    }
}
