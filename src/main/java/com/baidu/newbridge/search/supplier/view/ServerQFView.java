/*
 * Supplies a type code and an item factory to BaseServerView, which decides how they are used.
 * Each row gets a fresh ServerQFItemView.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.recycle.IRecycleView;

public class ServerQFView extends BaseServerView {
    public ServerQFView(@NonNull Context context) {
        super(context);
    }

    public ServerQFView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ServerQFView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public String getType() {
        // Fixed type string; the sibling views in this package return "2" and "3".
        return "4";
    }

    @Override
    public IRecycleView createItemRecycleView() {
        // A new item view is made on every call, so rows never share field state.
        return new ServerQFItemView();
    }
}
