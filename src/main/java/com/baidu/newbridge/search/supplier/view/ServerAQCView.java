/*
 * Supplies a type code and an item factory to BaseServerView, which decides how they are used.
 * Each row gets a fresh ServerAQCItemView.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.recycle.IRecycleView;

public class ServerAQCView extends BaseServerView {
    public ServerAQCView(@NonNull Context context) {
        super(context);
    }

    public ServerAQCView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ServerAQCView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getType() {
        // Fixed type string; the sibling views in this package return "3" and "4".
        return "2";
    }

    @Override
    public IRecycleView createItemRecycleView() {
        // A new item view is made on every call, so rows never share field state.
        return new ServerAQCItemView();
    }
}
