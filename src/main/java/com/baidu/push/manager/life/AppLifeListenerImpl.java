/*
 * Tells the push service whether the app is in the background, with false on return to the
 * foreground and true on leaving it, using the context given at construction.
 */
package com.baidu.push.manager.life;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

/**
 * 监听APP前后台切换
 */
public class AppLifeListenerImpl implements AppLifeListener {

    public Context context;

    public AppLifeListenerImpl(Context context){
        this.context = context;
    }

    /**
     * 回到前台
     */
    public void onForeGround(){
        PushManager.setPushBackStatus(context, false);
    }

    /**
     * 切换至后台
     */
    @Override
    public void onBackGround() {
        PushManager.setPushBackStatus(context,true);
    }
}
