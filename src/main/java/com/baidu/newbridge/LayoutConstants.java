package com.baidu.newbridge;

import com.baidu.xin.aiqicha.R;

/**
 * Layout ids that the shared base classes (outside the app's R package) inflate.
 */
public final class LayoutConstants {
    /**
     * The fast-start host: one AddFrameLayout that holds every page.
     */
    public static final int activity_base_app_main = R.layout.activity_base_app_main;

    private LayoutConstants() {
    }
}
