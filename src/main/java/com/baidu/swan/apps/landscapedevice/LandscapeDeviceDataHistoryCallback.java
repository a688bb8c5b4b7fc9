/*
 * Adapts a TypedCallback to an RxJava Action1, so the history list emitted by getHistoryListData's
 * chain reaches the callback unchanged, on the main thread there.
 */
package com.baidu.swan.apps.landscapedevice;

import rx.functions.Action1;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.util.List;

/**
 * 智能小程序数据获取回调
 */
public class LandscapeDeviceDataHistoryCallback implements
        Action1<List<LandscapeDeviceDataModel>> {

    private final TypedCallback callback;

    public LandscapeDeviceDataHistoryCallback(TypedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(List<LandscapeDeviceDataModel> data) {
        callback.onCallback(data);
    }
}
