package com.baidu.newbridge;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 系统深色模式判断
 */
public final class NightModeHelper {

    public static final NightModeHelper INSTANCE = new NightModeHelper();

    private NightModeHelper() {
    }

    public boolean isNightMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
