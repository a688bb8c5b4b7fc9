/*
 * Receives the card recognition result and hands it to the scan view's closing animation. A model
 * from onSuccess leads to the edit page once that animation ends, while a failure passes null so
 * the view only resets.
 */
package com.baidu.newbridge.zxing.overlay.card;

import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class CardInfoCallback extends NetworkRequestCallBack<EditBusinessCardModel> {

    private final ScanCardView scanCardView;

    public CardInfoCallback(ScanCardView scanCardView) {
        this.scanCardView = scanCardView;
    }

    @Override
    public void onFail(String failMsg) {
        super.onFail(failMsg);
        ToastUtil.showToastCenter(failMsg);
        // Null makes the finish animation reset the view without navigating.
        scanCardView.endAnimator(null);
    }

    @Override
    public void onSuccess(EditBusinessCardModel model) {
        scanCardView.endAnimator(model);
        PrivacyManger.getInstance().onTrace("picture", 1);
    }
}
