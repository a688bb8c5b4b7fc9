/*
 * Passes the outcome of each AI search back to AiSearchResultActivity by updating its public image
 * view and panel. Every outcome turns editing off on the image view.
 */
package com.baidu.newbridge.zxing.overlay.ai.activity;

import com.baidu.newbridge.zxing.overlay.ai.manager.AiSearchManger;
import com.baidu.newbridge.zxing.overlay.ai.manager.OnAISearchListener;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;

/**
 * AI搜索结果回调
 */
public class AiSearchResultListener implements OnAISearchListener {

    final AiSearchResultActivity activity;

    AiSearchResultListener(AiSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AiSearchModel data) {
        activity.aiResultImageView.setEdit(false);
        activity.aiResultImageView.updateCompany(data);
        activity.freeHeightLayout.setData(data);
        // Results from a cropped search also reload the image with the new model.
        if (data.isCrop()) {
            activity.aiResultImageView.setData(AiSearchManger.getInstance().getFilePath(), data);
        }
    }

    @Override
    public void onEmpty(AiSearchModel data) {
        // On an empty result the OCR words are still shown under the empty state; data is read
        // without a null check.
        activity.freeHeightLayout.showEmpty();
        activity.freeHeightLayout.setContent(data.getOcrWords());
        if (data.isCrop()) {
            activity.aiResultImageView.setData(AiSearchManger.getInstance().getFilePath(), data);
        }
        activity.aiResultImageView.setEdit(false);
    }

    @Override
    public void onFail(String errorMsg) {
        activity.freeHeightLayout.showEmpty();
        activity.aiResultImageView.setEdit(false);
    }
}
