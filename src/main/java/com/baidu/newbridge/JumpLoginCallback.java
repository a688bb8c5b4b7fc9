package com.baidu.newbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.company.model.CompanyServiceModel;

/**
 * 服务维度需要登录时的登录回调：登录成功后继续原来的跳转，取消登录则什么也不做
 */
public class JumpLoginCallback implements ResultCallback {

    private final CompanyServiceModel.CompanyServiceChildren item;
    private final Context context;
    private final ResultCallback callback;

    public JumpLoginCallback(CompanyServiceModel.CompanyServiceChildren item, Context context, ResultCallback callback) {
        this.item = item;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            item.jump(context, callback);
        }
    }
}
