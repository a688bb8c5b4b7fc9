package com.baidu.newbridge.application.boardcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.newbridge.module.ModuleHandler;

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
        if (!TextUtils.isEmpty(entId)) {
            ModuleHandler.openCompanyDetail(context, entId, true, null);
            return;
        }
        String personId = intent.getStringExtra("personId");
        if (!TextUtils.isEmpty(personId)) {
            ModuleHandler.openBossDetail(context, personId, true, null);
        }
    }
}
