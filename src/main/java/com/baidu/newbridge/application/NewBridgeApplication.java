package com.baidu.newbridge.application;

import android.app.Application;
import android.content.Context;

import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.app.SystemManager;
import com.baidu.newbridge.activity.utils.SplashUtils;
import com.baidu.newbridge.module.ModuleManger;
import com.baidu.newbridge.utils.life.AppLifeManger;

/**
 * 应用入口：基础组件与路由在 onCreate 中初始化；三方 SDK 要等用户同意隐私协议后才初始化
 * （已同意过则在这里直接初始化，否则由 SplashUtils 在同意时触发）。
 */
public class NewBridgeApplication extends Application {
    /**
     * The application instance. Typed as Context, so callers that need getCreateTime cast it back.
     */
    public static Context context;
    /**
     * The same instance, read by the device, file and preference utils.
     */
    public static Context appContext;
    /**
     * True when this process starts before the privacy agreement was ever stored, i.e. the first
     * open after install. MainActivity clears it when it is destroyed.
     */
    public static boolean isFirstOpen;

    private long createTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read by UBCUtils to tell a cold start from a warm one.
        createTime = System.currentTimeMillis();
        context = this;
        appContext = this;

        SystemManager.init(this);
        com.baidu.crm.utils.app.ResourcesManager.init(this);
        ResourcesManager.initialize(this);
        // 路由模块
        ModuleManger.init();
        FrescoUtils.initFresco(this);
        // Registered now so the first activity start is seen; the listener joins with the SDKs.
        AppLifeManger.getInstance().init(this);

        boolean agreed = PreferencesUtil.getBoolean(SplashUtils.PKEY_AGREEMENT, false);
        isFirstOpen = !agreed;
        if (agreed) {
            // 已同意隐私协议，直接初始化SDK
            SDKUtils.initSDK(this, false);
        }
    }

    /**
     * When onCreate ran, in milliseconds since the epoch.
     */
    public long getCreateTime() {
        return createTime;
    }
}
