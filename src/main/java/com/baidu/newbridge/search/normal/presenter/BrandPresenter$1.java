/*
 * Network callback for the hot-word request sent by BrandPresenter.getHotWord; on success it hands
 * the same returned list to the presenter's view twice, first to the generic success hook and then
 * to the hot-word hook.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

public class BrandPresenter$1 extends NetworkRequestCallBack<List<BrandHotWordModel>> {
    
    final BrandPresenter brandPresenter;

    public BrandPresenter$1(BrandPresenter brandPresenter) {
        this.brandPresenter = brandPresenter;
    }

    @Override
    public void onSuccess(List<BrandHotWordModel> brandHotWordModels) {
        BrandPresenter.getBrandViewOf(this.brandPresenter).onSuccess(brandHotWordModels);
        BrandPresenter.getBrandViewOf(this.brandPresenter).onHotWordSuccess((List) brandHotWordModels);
    }
}
