/*
 * Callback for one page of the brand list, made anew for each page by
 * BrandPresenter.brandListRequest with that page's OnPageDataListener. On success it feeds the
 * listener, then the view's two hooks, then the header count; a failure or a null body is reported
 * to the listener.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.search.normal.model.brand.BrandModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class BrandPresenter$3 extends NetworkRequestCallBack<BrandModel> {
    final OnPageDataListener listener;

    public BrandPresenter$3(BrandPresenter brandPresenter, OnPageDataListener onPageDataListener) {
        this.brandPresenter = brandPresenter;
        this.listener = onPageDataListener;
    }

    final BrandPresenter brandPresenter;
    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
        this.listener.onFail(i, str);
    }

    @Override
    public void onSuccess(BrandModel brandModel) {
        if (brandModel != null) {
            this.listener.onSuccess(brandModel);
            BrandPresenter.getBrandViewOf(this.brandPresenter).onSuccess(brandModel);
            BrandPresenter.getBrandViewOf(this.brandPresenter).onBrandListSuccess(brandModel);
            BrandPresenter.setTipContentOf(this.brandPresenter, brandModel.getTotal());
            return;
        }
        // A null body is passed on as a failure with code -1 and a fixed message.
        this.listener.onFail(-1, "请求失败");
    }
}
