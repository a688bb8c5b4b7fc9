package com.baidu.newbridge.application;

import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.startmanager.InitializerManager;
import com.baidu.newbridge.application.sdk.PrivacyInitializer;
import com.baidu.newbridge.application.sdk.PushInitializer;
import com.baidu.newbridge.application.sdk.RequestInitializer;
import com.baidu.newbridge.application.sdk.ScanInitializer;
import com.baidu.newbridge.application.sdk.ShareInitializer;
import com.baidu.newbridge.application.sdk.StartAppInitializer;
import com.baidu.newbridge.application.sdk.SwanInitializer;
import com.baidu.newbridge.application.sdk.UBCInitializer;
import com.baidu.newbridge.application.sdk.UFOInitializer;
import com.baidu.newbridge.application.sdk.YaLogInitializer;
import com.baidu.newbridge.application.sdk.YongZengInitializer;
import com.baidu.newbridge.application.sdk.YuMenGuanInitializer;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.life.AppLifeListenerImpl;
import com.baidu.newbridge.utils.life.AppLifeManger;
import com.baidu.offline.manager.OfflineHtmlCheckManager;

/**
 * 三方SDK初始化，只在用户同意隐私协议之后调用
 */
public class SDKUtils {
    /**
     * Set once the SDKs are initialized; SplashUtils builds the network client itself while this
     * is still false.
     */
    public static boolean isInit;

    /**
     * Runs once per process; later calls do nothing.
     *
     * @param fromSplash true when the user has just agreed in the splash dialog, which has already
     *                   built the network client; false when the agreement was stored before.
     */
    public static void initSDK(NewBridgeApplication application, boolean fromSplash) {
        if (isInit) {
            return;
        }
        isInit = true;
        if (!fromSplash) {
            // 初始化网络请求
            OkHttpRequestManager.Companion.getInstance()
                    .setMockBaseUrl("http://203.0.113.10:443/mock/MOCK_PROJECT_ID")
                    .isDebug(APP.isQa())
                    .build(application);
        }
        // All on the main thread, without delay: none of them declares a dependency.
        InitializerManager.getInstance(application)
                .setFromSplash(fromSplash)
                .addComponent(PrivacyInitializer.class)
                .addComponent(RequestInitializer.class)
                .addComponent(YaLogInitializer.class)
                .addComponent(UBCInitializer.class)
                .addComponent(YongZengInitializer.class)
                .addComponent(YuMenGuanInitializer.class)
                .addComponent(UFOInitializer.class)
                .addComponent(ShareInitializer.class)
                .addComponent(PushInitializer.class)
                .addComponent(ScanInitializer.class)
                .addComponent(SwanInitializer.class)
                .addComponent(StartAppInitializer.class)
                .build();
        // H5 离线包：站点域名与离线包配置的地址（回到前台时检查）
        OfflineHtmlCheckManager.Companion.getInstance(application)
                .setDoMain(BridgeGatewayApi.getB2BHost())
                .setUpdateUrl(BridgeGatewayApi.getB2BHost() + "/app/getH5OfflineConfigAjax");
        // 前后台切换的统计与请求
        AppLifeManger.getInstance().addListener(new AppLifeListenerImpl());
    }
}
