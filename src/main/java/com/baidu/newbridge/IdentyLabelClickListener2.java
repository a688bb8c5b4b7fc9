/*
 * Forwards a click to IdentyLabelView.onOpenCommunityClick. It passes the label view and label
 * text captured at construction, plus the view that was actually clicked.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.boss.view.IdentyLabelView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 认证图标的点击回调
 */
public final class IdentyLabelClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public final String label;
    public transient FieldHolder $fh;
    public final IdentyLabelView view;

    public IdentyLabelClickListener2(IdentyLabelView identyLabelView, String str) {
        this.view = identyLabelView;
        this.label = str;
    }

    /**
     * The clicked view parameter can differ from the stored label view, and both are passed on
     * unchanged.
     */
    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            IdentyLabelView.onOpenCommunityClick(this.view, this.label, view);
        }
    }
}
