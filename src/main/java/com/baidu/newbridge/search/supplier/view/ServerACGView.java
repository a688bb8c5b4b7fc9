/*
 * Supplies the ACG variant of the base server module: it plugs in ServerACGItemView as the row
 * binder and reports "1" as its type, leaving the rest to BaseServerView.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.recycle.IRecycleView;

/**
 * @Description: ACG模块
 */
public class ServerACGView extends BaseServerView {

    public ServerACGView(@NonNull Context context) {
        super(context);
    }

    public ServerACGView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ServerACGView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives each row its own item view instance, since that view keeps per-row cached children and
     * model state.
     */
    @Override
    public IRecycleView createItemRecycleView() {
        return new ServerACGItemView();
    }

    @Override
    public String getType() {
        return "1";
    }
}
