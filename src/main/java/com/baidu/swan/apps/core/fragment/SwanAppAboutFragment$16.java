/*
 * Touch listener that detects a press held for a set time. On touch-down it posts the captured
 * Runnable on the view with pressDuration as the delay. On release or cancel it removes that
 * Runnable, so it runs only if the finger stays down for the full duration. The local body never
 * consumes the event.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$16 implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment this$0;
    public long val$pressDuration;
    public Runnable val$runnable;

    public SwanAppAboutFragment$16(SwanAppAboutFragment swanAppAboutFragment, Runnable runnable, long j) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            newInitContext.initArgs = initArgs;
            initArgs[0] = swanAppAboutFragment;
            initArgs[1] = runnable;
            initArgs[2] = j;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = swanAppAboutFragment;
        this.val$runnable = runnable;
        this.val$pressDuration = j;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, view, motionEvent)) != null) {
            return invokeLL.booleanValue;
        }
        int action = motionEvent.getAction();
        // Action 0 is MotionEvent.ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL. Other
        // actions, such as moves, leave a pending post in place, so dragging the finger does not
        // cancel it.
        if (action != 0) {
            if (action == 1 || action == 3) {
                view.removeCallbacks(this.val$runnable);
            }
        } else {
            view.postDelayed(this.val$runnable, this.val$pressDuration);
        }
        // Returning false lets the view's own touch handling, such as clicks and scrolling, still
        // receive the event.
        return false;
    }
}
