/*
 * Reacts to app-wide foreground and background changes reported by the lifecycle manager. On
 * foreground it sets a shared static flag, logs an app-start event and starts several refreshes:
 * config, SVIP state, an offline HTML check and ad device info. On background it clears the flag,
 * logs an app-end event and resets the Baidu return-view state. Both paths post an AppLifeEvent so
 * EventBus subscribers learn of the change.
 */
package com.baidu.newbridge.utils.life;

import com.baidu.newbridge.ad.AdManager;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.net.ApiHelperGateway;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.launcher.LauncherIconManager;
import com.baidu.newbridge.utils.tracking.UBCUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.webopen.view.BackToBaiDuView;
import com.baidu.offline.manager.OfflineHtmlCheckManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppLifeListenerImpl implements AppLifeListener {

    /**
     * Static and shared, so any code can read the current state without holding this instance; it
     * starts false until the first foreground callback.
     */
    public static boolean isForeGround = false;

    @Override
    public void onForeGround() {
        isForeGround = true;
        UBCUtils.onForeGround();
        UBCTrackUtils.traceClick("home", "$AppStart");
        new ConfigRequest(null).openApp();
        SVIPManager.getInstance().refresh();
        OfflineHtmlCheckManager.Companion.getInstance(NewBridgeApplication.context).check(ApiHelperGateway.getHeaders());
        // Subscribers receive true here and false on background, mirroring the static flag.
        EventBus.getDefault().post(new AppLifeEvent(true));
        AdManager.getInstance().addDeviceInfo();
    }

    @Override
    public void onBackGround() {
        isForeGround = false;
        UBCUtils.onBackGround();
        EventBus.getDefault().post(new AppLifeEvent(false));
        // Runs after the background event is posted, so subscribers see the change before the
        // return-view flags are reset.
        checkBaiduOpen();
        LauncherIconManager.checkChange();
        UBCTrackUtils.traceClick("home", "$AppEnd");
    }

    /**
     * 检测是否打开百度回流
     */
    private void checkBaiduOpen() {
        BackToBaiDuView.Companion companion = BackToBaiDuView.Companion;
        if (companion.isFromBaidu()) {
            String showBack = "0";
            if (companion.isClicked()) {
                showBack = "1";
            }
            // Starts from the click value but becomes "1" whenever the view was shown. For
            // example, not clicked but shown gives sc_type "0" and sc_showback "1".
            String st = showBack;
            if (companion.isShow()) {
                st = "1";
            }
            long duration = System.currentTimeMillis() - companion.getOpenTime();
            Map<String, String> params = new HashMap<>();
            params.put("sc_type", showBack);
            params.put("sc_showback", st);
            params.put("sc_duration", String.valueOf(duration));
        }
        // These resets run whether or not the session came from Baidu, so each new foreground
        // session starts with cleared flags.
        companion.setFromBaidu(false);
        companion.setShow(false);
        companion.setClicked(false);
    }

}
