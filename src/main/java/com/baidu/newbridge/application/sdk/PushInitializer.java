package com.baidu.newbridge.application.sdk;

import android.app.Application;
import android.content.Context;

import com.baidu.crm.startmanager.Initializer;
import com.baidu.newbridge.baidupush.MsgType;
import com.baidu.newbridge.baidupush.PushListener;
import com.baidu.newbridge.baidupush.adapter.CustomerPush;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.push.manager.BdPushManager;

import java.util.List;

/**
 * 推送：登记各消息类型的点击处理类（自定义消息交给 CustomerPush，其余打开首页），启动推送服务
 */
public class PushInitializer extends Initializer {

    @Override
    public void initSdk(Context context) {
        BdPushManager.Builder builder = new BdPushManager.Builder()
                .setApplication((Application) context.getApplicationContext())
                .setBaiduPushListener(new PushListener())
                .setDefaultClass(MainFastActivity.class)
                .addPushType(MsgType.MSG_TYPE_CUSTOME.getId(), new CustomerPush());
        builder.build();
        builder.startPushWork();
    }

    @Override
    public List<Class<? extends Initializer>> dependencies() {
        return null;
    }
}
