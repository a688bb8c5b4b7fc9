/*
 * Sends each touch on the attached view to FreeHeightLayout.handleHeightTouch with the layout
 * captured at construction. It returns that result so Android knows whether the event was
 * consumed.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.zxing.overlay.ai.view.FreeHeightLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FreeHeightTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FreeHeightLayout layout;

    public FreeHeightTouchListener(FreeHeightLayout freeHeightLayout) {
        this.layout = freeHeightLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // An interceptor result short-circuits the delegate and supplies the boolean. With no
        // interceptor, every touch reaches handleHeightTouch.
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, view, motionEvent)) == null) {
            return FreeHeightLayout.handleHeightTouch(this.layout, view, motionEvent);
        }
        return invokeLL.booleanValue;
    }
}
