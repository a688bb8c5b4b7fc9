/*
 * Callbacks for brand screens. Only onSuccess, onFailed and getBrandContext must be implemented.
 * Every other method has an empty or null default, so a screen overrides only the callbacks it
 * uses.
 */
package com.baidu.newbridge.search.normal.presenter;

import android.content.Context;

import com.baidu.newbridge.search.normal.model.brand.BrandModel;
import com.baidu.newbridge.search.normal.model.brand.BrandPhoneModel;
import com.baidu.newbridge.search.normal.model.brand.CalculateMarkRegisterModel;
import com.baidu.newbridge.view.hold.NewHoldPageListView;

import java.util.List;

public interface BrandView<T> {

    default void onSuggestSuccess(Object model) {
    }

    void onSuccess(T model);

    default void onHotWordSuccess(List<Object> model) {
    }

    default void onBrandListSuccess(BrandModel model) {
    }

    default void onGetBrandPhone(BrandPhoneModel model) {
    }

    /**
     * Unlike the other result callbacks, failure has no default and receives only the message,
     * with no error code.
     */
    void onFailed(String errMsg);

    default void calculateMarkRegister(CalculateMarkRegisterModel model) {
    }

    /**
     * Returns null unless overridden, so an implementation without a list can leave it as is.
     */
    default NewHoldPageListView getListView() {
        return null;
    }

    Context getBrandContext();

    default void showLoadView() {
    }

    /**
     * 隐藏加载窗口
     */
    default void dismissLoadingView() {
    }
}
