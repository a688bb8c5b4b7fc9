/*
 * Hands each touch event to BusinessTipView.onTipTouch with the tip view captured at construction,
 * and returns its answer as the listener's consumed flag.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.main.view.tip.BusinessTipView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BusinessTipTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BusinessTipView tipView;

    public BusinessTipTouchListener(BusinessTipView businessTipView) {
        this.tipView = businessTipView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Both paths return the boolean Android uses to decide whether the touch was consumed. An
        // intercepted call returns the interceptor result's booleanValue instead.
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, view, motionEvent)) == null) {
            return BusinessTipView.onTipTouch(this.tipView, view, motionEvent);
        }
        return invokeLL.booleanValue;
    }
}
