/*
 * Callback for the brand suggestion request sent by BrandPresenter.requestSuggestList, passing the
 * result to the presenter's view.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.newbridge.search.model.brand.BrandSuggestModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class BrandPresenter$2 extends NetworkRequestCallBack<BrandSuggestModel> {
    
    final BrandPresenter brandPresenter;

    public BrandPresenter$2(BrandPresenter brandPresenter) {
        this.brandPresenter = brandPresenter;
    }

    @Override
    public void onSuccess(BrandSuggestModel brandSuggestModel) {
        // A null body is dropped silently, so the view keeps whatever suggestions it already
        // shows.
        if (brandSuggestModel != null) {
            BrandPresenter.getBrandViewOf(this.brandPresenter).onSuggestSuccess(brandSuggestModel);
        }
    }
}
