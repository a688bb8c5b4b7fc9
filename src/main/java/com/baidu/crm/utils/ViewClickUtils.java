package com.baidu.crm.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：同一个实例在间隔内只放过第一次点击。
 */
public class ViewClickUtils {

    private static final long CLICK_INTERVAL = 500;

    private long lastClickTime;

    public void setClick(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
                return;
            }
            lastClickTime = now;
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
