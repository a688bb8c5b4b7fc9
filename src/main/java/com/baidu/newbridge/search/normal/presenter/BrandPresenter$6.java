/*
 * Callback for BrandPresenter.requestPhone: a non-null phone model is stored on the presenter, so
 * later getBrandPhoneModel calls return it, and then handed to the view.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.newbridge.search.normal.model.brand.BrandPhoneModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class BrandPresenter$6 extends NetworkRequestCallBack<BrandPhoneModel> {
    
    final BrandPresenter brandPresenter;

    public BrandPresenter$6(BrandPresenter brandPresenter) {
        this.brandPresenter = brandPresenter;
    }

    @Override
    public void onSuccess(BrandPhoneModel brandPhoneModel) {
        if (brandPhoneModel != null) {
            BrandPresenter.setBrandPhoneModelOf(this.brandPresenter, brandPhoneModel);
            // The view receives the value just stored, read back through the presenter.
            BrandPresenter.getBrandViewOf(this.brandPresenter).onGetBrandPhone(BrandPresenter.getBrandPhoneModelOf(this.brandPresenter));
        }
    }
}
