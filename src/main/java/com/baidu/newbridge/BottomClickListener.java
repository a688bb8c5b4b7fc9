/*
 * Forwards a view click to DetailBottomView's static onHomeClick, supplying the bottom view and
 * context captured when this listener was built, plus the clicked view.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BottomClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context context;
    public final DetailBottomView detailBottomView;

    public BottomClickListener(DetailBottomView detailBottomView, Context context) {
        this.detailBottomView = detailBottomView;
        this.context = context;
    }

    @Override
    public final void onClick(View view2) {
        Interceptable interceptable = $ic;
        // If an interceptor is installed and returns a result, the click is treated as handled and
        // onHomeClick is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, view2) == null) {
            DetailBottomView.onHomeClick(this.detailBottomView, this.context, view2);
        }
    }
}
