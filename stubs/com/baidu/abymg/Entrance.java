/*
 * Stand-in for the anti-fraud touch SDK (YuMenGuan); it only watches touches, so nothing is sent.
 */
package com.baidu.abymg;

import android.content.Context;
import android.view.View;

/**
 * Entry of the anti-fraud SDK: views hand it their touches. The listener never consumes a touch.
 */
public final class Entrance {
    private static final View.OnTouchListener LISTENER = (v, event) -> false;

    private Entrance() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void initTouch(Context context) {
    }

    public static View.OnTouchListener getListener() {
        return LISTENER;
    }
}
