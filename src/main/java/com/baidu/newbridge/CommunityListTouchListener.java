/*
 * A stateless touch listener shared through INSTANCE. It hands every touch to the static
 * CommunityListActivity.consumeTouch and returns that method's answer.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.company.community.activity.CommunityListActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CommunityListTouchListener implements View.OnTouchListener {
    public static Interceptable $ic = null;
    public static final CommunityListTouchListener INSTANCE = new CommunityListTouchListener();
    public transient FieldHolder $fh;

    @Override
    public final boolean onTouch(View view2, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The returned boolean tells Android whether this listener consumed the event.
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, view2, motionEvent)) == null) {
            return CommunityListActivity.consumeTouch(view2, motionEvent);
        }
        // When intercepted, the interceptor's booleanValue is returned instead, and consumeTouch
        // is not called.
        return invokeLL.booleanValue;
    }
}
