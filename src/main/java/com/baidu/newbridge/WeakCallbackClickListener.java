/*
 * A click listener for a FunctionCallbackView that holds the view only weakly, so the listener
 * does not keep the view alive. A click is offered first to the view's function g through s(view),
 * then to function i through p(view). It reaches the view's wrappedClickListener only when each of
 * those is null or returns false. hasClickHandler walks the same chain without clicking, using r()
 * and o().
 */
package com.baidu.newbridge;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.ref.WeakReference;

import me.panpf.sketch.viewfun.FunctionCallbackView;

public class WeakCallbackClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public WeakReference<FunctionCallbackView> viewRef;

    public WeakCallbackClickListener(@NonNull FunctionCallbackView functionCallbackView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = functionCallbackView;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewRef = new WeakReference<>(functionCallbackView);
    }

    public boolean hasClickHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean z = false;
        // The view is fetched once into a local, so it cannot be cleared between the checks that
        // follow.
        FunctionCallbackView functionCallbackView = (FunctionCallbackView) this.viewRef.get();
        if (functionCallbackView == null) {
            return false;
        }
        // g is checked before i, and a true result from either ends the check without looking at
        // the wrapped listener.
        if (functionCallbackView.getFunctions().g != null && functionCallbackView.getFunctions().g.r()) {
            return true;
        }
        if (functionCallbackView.getFunctions().i != null && functionCallbackView.getFunctions().i.o()) {
            return true;
        }
        // Reached only when g and i are each null or report false, so a set wrapped listener alone
        // is enough to return true.
        if (functionCallbackView.wrappedClickListener != null) {
            z = true;
        }
        return z;
    }

    @Override
    public void onClick(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, view) == null) {
            // Same single fetch as in hasClickHandler; a collected view makes the click a no-op.
            FunctionCallbackView functionCallbackView = (FunctionCallbackView) this.viewRef.get();
            if (functionCallbackView == null) {
                return;
            }
            // Short-circuit order: if g is non-null and s(view) returns true, i is never asked.
            // The wrapped listener runs only when both checks come back null or false.
            if ((functionCallbackView.getFunctions().g == null || !functionCallbackView.getFunctions().g.s(view)) && (functionCallbackView.getFunctions().i == null || !functionCallbackView.getFunctions().i.p(view))) {
                if (functionCallbackView.wrappedClickListener != null) {
                    functionCallbackView.wrappedClickListener.onClick(view);
                }
            }
        }
    }
}
