package com.baidu.newbridge.search.normal.presenter;

import android.content.Context;

import com.baidu.newbridge.search.normal.model.brand.BrandModel;
import com.baidu.newbridge.search.normal.model.brand.BrandPhoneModel;
import com.baidu.newbridge.search.normal.model.brand.CalculateMarkRegisterModel;
import com.baidu.newbridge.view.hold.NewHoldPageListView;

import java.util.List;

/**
 * Only onSuccess uses the type parameter. The other callbacks take fixed model types or Object.
 */
public interface BrandView<T> {

    void onSuggestSuccess(Object model);

    void onSuccess(T model);

    void onHotWordSuccess(List<Object> model);

    void onBrandListSuccess(BrandModel model);

    void onGetBrandPhone(BrandPhoneModel model);

    /**
     * Failures carry only a message, without the error number used by the other views.
     */
    void onFailed(String errMsg);

    void calculateMarkRegister(CalculateMarkRegisterModel model);

    NewHoldPageListView getListView();

    Context getBrandContext();

    void showLoadView();

    /**
     * 隐藏加载窗口
     */
    void dismissLoadingView();
}
