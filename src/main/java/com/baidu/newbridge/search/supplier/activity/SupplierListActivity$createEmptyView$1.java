/*
 * Listener for the publish-intention form in the empty-result view. When the form appears, it adds
 * the activity's launch keyword as a tag. When publishing succeeds, it shows a centered success
 * toast and closes the activity. A failed publish does nothing.
 */
package com.baidu.newbridge.search.supplier.activity;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.search.supplier.view.IntentionPublicView;

public final class SupplierListActivity$createEmptyView$1 implements IntentionPublicView.PublicListener {
    public final SupplierListActivity activity;

    @Override
    public void publicFailed(int i, String str) {
    }

    public SupplierListActivity$createEmptyView$1(SupplierListActivity supplierListActivity) {
        this.activity = supplierListActivity;
    }

    @Override
    public void showView() {
        // The view is set in createEmptyView and can be null if the layout lacks the form, so it
        // is checked before use.
        IntentionPublicView intentionPublicView = this.activity.getIntentionPublicView();
        if (intentionPublicView != null) {
            intentionPublicView.addNewTag(this.activity.getSearchContent());
        }
    }

    @Override
    public void publicSuccess(int i) {
        ToastUtil.showToastCenter("发布成功，请耐心等待供应商回复");
        this.activity.finish();
    }
}
