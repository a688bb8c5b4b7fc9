/*
 * Search-bar listener for the supplier list. Gaining focus or clicking the sort button closes the
 * open filter panel. Submitting a query resets the location, sort and filter state, stores the new
 * keyword in the presenter and reloads. Text changes are ignored.
 */
package com.baidu.newbridge.search.supplier.activity;

import android.text.TextUtils;

import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.view.HoldPageListView;
import com.baidu.xin.aiqicha.R;

public final class SupplierListActivity$initSearch$2 implements OnSearchEditListener {
    public final SupplierListActivity activity;

    @Override
    public void onTextChanged(String str) {
    }

    public SupplierListActivity$initSearch$2(SupplierListActivity supplierListActivity) {
        this.activity = supplierListActivity;
    }

    @Override
    public void backImageClick() {
        OnSearchEditListener.super.backImageClick();
    }

    @Override
    public void clearEdit() {
        OnSearchEditListener.super.clearEdit();
    }

    @Override
    public void hasFocusListener() {
        // After the default handling, the list's condition panel is folded so it is closed while
        // the user types.
        OnSearchEditListener.super.hasFocusListener();
        ((HoldPageListView) this.activity._$_findCachedViewById(R.id.hold_list_view)).hideConditionView();
    }

    @Override
    public void sortBtnClick() {
        OnSearchEditListener.super.sortBtnClick();
        ((HoldPageListView) this.activity._$_findCachedViewById(R.id.hold_list_view)).hideConditionView();
    }

    @Override
    public void onSendClick(String str) {
        // The guard tests the edit field's own text, not the str argument. If it is empty, the
        // user gets a toast and the keyboard closes, and no state changes.
        if (TextUtils.isEmpty(((SearchEditText) this.activity._$_findCachedViewById(R.id.search_view)).getText())) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            ViewUtils.hideInputMethod((SearchEditText) this.activity._$_findCachedViewById(R.id.search_view));
            return;
        }
        // The order matters: resetViewAndData clears coordinates, sort and filters but not q.
        // Setting q afterwards means the request carries the new keyword with no leftover filters.
        this.activity.resetViewAndData();
        this.activity.getPresenter().setQ(str);
        this.activity.startRequestList();
    }
}
