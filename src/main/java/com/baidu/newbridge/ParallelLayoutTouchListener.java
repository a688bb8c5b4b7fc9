/*
 * Sends touch events to the static ParallelLayout.handleTouch for the layout captured at
 * construction. Its result is returned as whether the event was consumed.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.swan.apps.api.module.interaction.parallel.ParallelLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ParallelLayoutTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public final ParallelLayout layout;
    public transient FieldHolder $fh;

    public ParallelLayoutTouchListener(ParallelLayout parallelLayout) {
        this.layout = parallelLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, view, motionEvent)) == null) {
            return ParallelLayout.handleTouch(this.layout, view, motionEvent);
        }
        // A non-null interceptor result supplies the consumed flag in place of the layout's
        // answer.
        return invokeLL.booleanValue;
    }
}
