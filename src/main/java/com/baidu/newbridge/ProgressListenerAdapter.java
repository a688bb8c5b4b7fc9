/*
 * Forwards download progress to a FunctionCallbackView held only through a WeakReference, so this
 * adapter does not keep the view alive. On each update it calls m on the view's functions and
 * invalidates the view only when that call returns true. It then passes the same two numbers on to
 * the view's wrappedProgressListener, if one is set.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.ref.WeakReference;

import me.panpf.sketch.viewfun.FunctionCallbackView;

public class ProgressListenerAdapter implements ImageProcess {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public WeakReference<FunctionCallbackView> viewRef;

    public ProgressListenerAdapter(@NonNull FunctionCallbackView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onProgress(int totalLength, int completedLength) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048576, this, totalLength, completedLength) == null) {
            FunctionCallbackView view = this.viewRef.get();
            // Once the view has been garbage collected, updates are dropped and the chained
            // listener is not called either.
            if (view == null) {
                return;
            }
            if (view.getFunctions().m(totalLength, completedLength)) {
                view.invalidate();
            }
            // The chained listener runs whether or not a redraw was requested, and always after
            // the invalidate check.
            ImageProcess wrappedProgressListener = view.wrappedProgressListener;
            if (wrappedProgressListener != null) {
                wrappedProgressListener.onProgress(totalLength, completedLength);
            }
        }
    }
}
