/*
 * Delegates touch events to FloorLayout.onTwoViewTouch for the layout given at construction,
 * returning whatever that method reports as the touch's consumed state.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.main.home.view.floor.FloorLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FloorTouchListener2 implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FloorLayout layout;

    public FloorTouchListener2(FloorLayout floorLayout) {
        this.layout = floorLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // When an installed interceptor returns a result, its booleanValue is returned and
        // onTwoViewTouch does not run.
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, view, motionEvent)) == null) {
            return FloorLayout.onTwoViewTouch(this.layout, view, motionEvent);
        }
        return invokeLL.booleanValue;
    }
}
