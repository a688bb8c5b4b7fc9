/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc;

import android.content.Context;

public interface ISwanUIContext {
    boolean getBooleanABSwitch(String key, boolean defaultValue);

    String getBrand();

    int getFontSizeLevel();

    int getFontSizeLevel(boolean isBaseMenu);

    float getFontSizeRadio();

    boolean getNightModeSwitcherState();

    int getNotchHeight(Context context);

    boolean hasNotch(Context context);

    boolean isDebug();

    boolean isElderMode();

    boolean isEnableNaviStyleCustom();
}
