package com.baidu.swan.apps.landscapedevice;

import com.baidu.newbridge.ValueAction;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.util.List;

/**
 * 智能小程序数据获取回调
 */
public class LandscapeDeviceDataHistoryCallback implements
        ValueAction<List<LandscapeDeviceDataModel>> {

    private final TypedCallback callback;

    public LandscapeDeviceDataHistoryCallback(TypedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(List<LandscapeDeviceDataModel> data) {
        // Runs on the scheduler chosen by observeOn in getHistoryListData.
        callback.onCallback(data);
    }
}
