/*
 * Binds one NewCompNumModel.ItemModel to a dialog row's click. Each click forwards the adapter,
 * that item and the clicked view to the static DialogAdapter.handleItemClick in
 * NewCompSearchActivity.
 */
package com.baidu.newbridge.newcompany.activity;

import android.view.View;

import com.baidu.newbridge.newcompany.model.NewCompNumModel;

public final class DialogItemClickListener implements View.OnClickListener {
    public final NewCompSearchActivity.DialogAdapter dialogAdapter;
    public final NewCompNumModel.ItemModel itemModel;

    public DialogItemClickListener(NewCompSearchActivity.DialogAdapter dialogAdapter, NewCompNumModel.ItemModel itemModel) {
        this.dialogAdapter = dialogAdapter;
        this.itemModel = itemModel;
    }

    @Override
    public final void onClick(View v) {
        NewCompSearchActivity.DialogAdapter.handleItemClick(dialogAdapter, itemModel, v);
    }
}
