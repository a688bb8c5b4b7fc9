package com.baidu.newbridge.main.appcheck;

import android.content.Context;

/**
 * 应用检查入口，首页启动后由 MainActivity 调用一次。
 * 树中没有写出检查的内容：AppCheckRequest 只有 type，没有接口登记和请求方法，
 * 也没有别的调用方，所以 checkApp 目前不发请求、不做事。
 */
public class AppCheckManager {

    private static volatile AppCheckManager instance;

    private final Context context;

    private AppCheckManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppCheckManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppCheckManager.class) {
                if (instance == null) {
                    instance = new AppCheckManager(context);
                }
            }
        }
        return instance;
    }

    public void checkApp() {
    }
}
