/*
 * Builds the landscape-device app list by reading usage history, adding the running app when it is
 * missing, appending cached recommendations not already listed, and then trimming the result to
 * MAX_HISTORY_COUNT.
 */
package com.baidu.swan.apps.landscapedevice;

import rx.functions.Func1;

import java.util.List;

/**
 * 智能小程序数据加载Loader
 */
public class LandscapeDeviceDataHistoryLoader implements
        Func1<String, List<LandscapeDeviceDataModel>> {

    @Override
    public List<LandscapeDeviceDataModel> call(String sid) {
        List<LandscapeDeviceDataModel> historyDataModels =
                LandscapeDeviceDataManager.getAllSwanAppHistoryDataModel();
        LandscapeDeviceDataManager.ensureSelfInHistoryList(historyDataModels);
        LandscapeDeviceDataManager.mergeRecommendToHistory(historyDataModels,
                LandscapeDeviceDataManager.getLandscapeDeviceDataFromCache().getRecommendData());
        // Trimming runs last, so on a long history the appended recommendations are cut before any
        // history entry.
        LandscapeDeviceDataManager.ensureHistoryCountInRange(historyDataModels,
                LandscapeDeviceDataManager.MAX_HISTORY_COUNT);
        return historyDataModels;
    }
}
