/*
 * Forwards a click to AutoLayoutView.handleItemClick along with the view, position and item
 * captured at construction, unless the interceptor handles the click first.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.zxing.overlay.ai.request.AutoLayoutView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ItemClickListener4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Object item;
    public final int position;
    public final AutoLayoutView view;

    public ItemClickListener4(AutoLayoutView view, int position, Object item) {
        this.view = view;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Passes both the captured view and the clicked view, so the handler sees the owner
            // and the source of the click.
            AutoLayoutView.handleItemClick(this.view, this.position, this.item, view);
        }
    }
}
