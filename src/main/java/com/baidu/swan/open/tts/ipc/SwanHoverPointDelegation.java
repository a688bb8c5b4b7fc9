/*
 * Handles the cross-process call that sets the hover ball position. It reads the set flag and the
 * x and y coordinates, with -1 as the default for a missing coordinate, and always replies with an
 * empty Bundle.
 */
package com.baidu.swan.open.tts.ipc;

import android.os.Bundle;

import com.baidu.searchbox.process.ipc.delegate.provider.ProviderDelegation;
import com.baidu.swan.apt.common.api.annotations.ProcessCall;

/**
 * Hover球设置位置
 */
@ProcessCall
public class SwanHoverPointDelegation extends ProviderDelegation {

    public static final String KEY_SET_POINT = "setPoint";
    public static final String KEY_POINT_X = "pointX";
    public static final String KEY_POINT_Y = "pointY";
    public static final String KEY_LAST_POINT_X = "lastPointX";
    public static final String KEY_LAST_POINT_Y = "lastPointY";

    @Override
    public Bundle execCall(Bundle params) {
        // 读取的参数当前未被使用
        params.getBoolean(KEY_SET_POINT, false);
        params.getInt(KEY_POINT_X, -1);
        params.getInt(KEY_POINT_Y, -1);
        return new Bundle();
    }
}
