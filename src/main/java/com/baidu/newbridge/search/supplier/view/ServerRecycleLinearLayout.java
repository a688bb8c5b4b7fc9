/*
 * A RecycleLinearLayout that asks its owning BaseServerView for each row view, so every subclass
 * picks its own row type.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;

import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.customui.recycle.RecycleLinearLayout;

public class ServerRecycleLinearLayout extends RecycleLinearLayout {
    private final BaseServerView owner;

    public ServerRecycleLinearLayout(BaseServerView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public IRecycleView getItemRecycleView() {
        return owner.createItemRecycleView();
    }
}
