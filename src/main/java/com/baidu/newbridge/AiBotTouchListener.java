/*
 * Routes touch events to the static AiBotFreeHeightLayout.handleTouch, together with the layout
 * captured at construction. The boolean that handleTouch returns is reported back as whether the
 * event was consumed.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotFreeHeightLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiBotTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AiBotFreeHeightLayout layout;

    public AiBotTouchListener(AiBotFreeHeightLayout aiBotFreeHeightLayout) {
        this.layout = aiBotFreeHeightLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the handler entirely, and its booleanValue
        // becomes the consumed flag returned to the view system.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, view, motionEvent)) != null) {
            return invokeLL.booleanValue;
        }
        boolean handled = AiBotFreeHeightLayout.handleTouch(this.layout, view, motionEvent);
        return handled;
    }
}
