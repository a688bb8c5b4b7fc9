/*
 * Forwards each touch on a view to ClaimCompanyActivity.handleTouch together with the activity
 * captured at construction, and returns that helper's boolean, which tells Android whether the
 * touch was consumed. The static interceptor $ic can supply the result first, in which case the
 * helper is not called.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.main.claim.activity.ClaimCompanyActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ClaimTouchListener implements View.OnTouchListener {
    public final ClaimCompanyActivity activity;
    public transient FieldHolder $fh;
    public static Interceptable $ic;

    public ClaimTouchListener(ClaimCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Interceptable ic = $ic;
        InterceptResult invokeLL;
        if (ic != null && (invokeLL = ic.invokeLL(1048576, this, v, event)) != null) {
            return invokeLL.booleanValue;
        }
        return ClaimCompanyActivity.handleTouch(activity, v, event);
    }
}
