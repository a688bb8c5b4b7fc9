/*
 * Callback for the clue submission made by BrandPresenter.submitClue. It relays both failure forms
 * and the success to the caller's optional callback, and after a success opens the AiBot page with
 * the third-party name and phone captured at submission.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.newbridge.search.normal.model.brand.BrandSubmitClueModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class BrandPresenter$5 extends NetworkRequestCallBack<BrandSubmitClueModel> {
    final String thirdName;
    final String cellphone;

    public BrandPresenter$5(BrandPresenter brandPresenter, NetworkRequestCallBack networkRequestCallBack, String thirdName, String cellphone) {
        this.brandPresenter = brandPresenter;
        this.callBack = networkRequestCallBack;
        this.thirdName = thirdName;
        this.cellphone = cellphone;
    }

    final BrandPresenter brandPresenter;
    final NetworkRequestCallBack callBack;

    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
        // The caller's callback may be null; the parent's onFail runs either way.
        if (this.callBack != null) {
            this.callBack.onFail(i, str);
        }
    }

    @Override
    public void onFail(String str) {
        super.onFail(str);
        if (this.callBack != null) {
            this.callBack.onFail(str);
        }
    }

    @Override
    public void onSuccess(BrandSubmitClueModel brandSubmitClueModel) {
        if (this.callBack != null) {
            this.callBack.onSuccess(brandSubmitClueModel);
        }
        // Runs even when the caller's callback is null, so each successful submission leads to the
        // AiBot page.
        BrandPresenter.goAiBotOf(this.brandPresenter, this.thirdName, this.cellphone);
    }
}
