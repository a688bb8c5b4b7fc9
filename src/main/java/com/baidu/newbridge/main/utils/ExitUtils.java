package com.baidu.newbridge.main.utils;

import android.app.Activity;

import com.baidu.crm.utils.toast.ToastUtil;

/**
 * 双击返回退出：两秒内第二次返回才退出应用
 */
public class ExitUtils {

    private static final long EXIT_INTERVAL = 2000;

    private long lastBackTime;

    public void exitApp(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            ToastUtil.showToastShort("再按一次退出程序");
            return;
        }
        activity.finish();
    }
}
