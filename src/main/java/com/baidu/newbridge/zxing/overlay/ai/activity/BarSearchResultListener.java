/*
 * Feeds barcode search outcomes into the panel of BarSearchResultActivity. Success and empty both
 * pass the model to setBarData, so the panel decides what each looks like.
 */
package com.baidu.newbridge.zxing.overlay.ai.activity;

import com.baidu.newbridge.zxing.overlay.ai.manager.OnBarSearchListener;
import com.baidu.newbridge.zxing.overlay.ai.model.BarSearchModel;

/**
 * 条码搜索结果回调
 */
public class BarSearchResultListener implements OnBarSearchListener {

    final BarSearchResultActivity activity;

    BarSearchResultListener(BarSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BarSearchModel data) {
        activity.freeHeightLayout.setBarData(data);
    }

    @Override
    public void onEmpty(BarSearchModel data) {
        activity.freeHeightLayout.setBarData(data);
    }

    @Override
    public void onFail(String errorMsg) {
        // Null stands for a failed search; the error message is not passed on.
        activity.freeHeightLayout.setBarData(null);
    }
}
