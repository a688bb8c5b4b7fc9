/*
 * Forwards image-load lifecycle events to a FunctionCallbackView that it holds by weak reference.
 * For each event (start, completion, error and cancel), it first passes the event to the object
 * returned by the view's getFunctions(), redraws the view when that call returns true, and then
 * passes the same event to the view's wrappedDisplayListener if one is set. Once the view has been
 * garbage-collected, every event is dropped. A non-null result from the static interceptor $ic
 * replaces each method body.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.ref.WeakReference;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;
import me.panpf.sketch.viewfun.FunctionCallbackView;

public class FunctionCallbackListener implements ImageLoadListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public WeakReference<FunctionCallbackView> viewRef;

    public FunctionCallbackListener(@NonNull FunctionCallbackView view) {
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
    public void onStarted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            FunctionCallbackView view = viewRef.get();
            if (view == null) {
                // The view is already collected, so there is nothing to redraw or forward.
                return;
            }

            // The boolean returned by f() decides whether a redraw is needed.
            if (view.getFunctions().f()) {
                view.invalidate();
            }

            // The event is forwarded after the view's own handling, so the outer listener sees it
            // second.
            ImageLoadListener wrappedDisplayListener = view.wrappedDisplayListener;
            if (wrappedDisplayListener != null) {
                wrappedDisplayListener.onStarted();
            }
        }
    }

    @Override
    public void onCompleted(@NonNull Drawable drawable, @NonNull ImageFrom from, @NonNull TextSegment segment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048577, this, drawable, from, segment) == null) {
            FunctionCallbackView view = viewRef.get();
            if (view == null) {
                return;
            }

            // Same pattern as onStarted, with d receiving the drawable, its source and the
            // segment.
            if (view.getFunctions().d(drawable, from, segment)) {
                view.invalidate();
            }

            ImageLoadListener wrappedDisplayListener = view.wrappedDisplayListener;
            if (wrappedDisplayListener != null) {
                wrappedDisplayListener.onCompleted(drawable, from, segment);
            }
        }
    }

    @Override
    public void onError(@NonNull ErrorCause cause) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, cause) == null) {
            FunctionCallbackView view = viewRef.get();
            if (view == null) {
                return;
            }
            // Errors go through e(cause) and redraw only when it returns true.
            if (view.getFunctions().e(cause)) {
                view.invalidate();
            }

            DisplayListener wrappedDisplayListener = view.wrappedDisplayListener;
            if (wrappedDisplayListener != null) {
                wrappedDisplayListener.onError(cause);
            }
        }
    }

    @Override
    public void onCancelled(@NonNull CancelCause cause) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, cause) == null) {
            FunctionCallbackView view = viewRef.get();
            if (view == null) {
                return;
            }
            // Cancellations go through c(cause), again redrawing only when it returns true.
            if (view.getFunctions().c(cause)) {
                view.invalidate();
            }

            DisplayListener wrappedDisplayListener = view.wrappedDisplayListener;
            if (wrappedDisplayListener != null) {
                wrappedDisplayListener.onCancelled(cause);
            }
        }
    }
}
