/*
 * Base set of display hooks whose default bodies do nothing or return false, so a subclass
 * overrides only the callbacks it needs. Every method first hands the call to the static
 * Interceptable $ic when one is installed. A non-null result from $ic stands in for the method;
 * otherwise the default runs. The hooks cover drawing, layout and bounds, touch and tap, drawable
 * replacement, URI matching, finish state, and the outcome of an image request: shown, failed,
 * cancelled or retried.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

public abstract class AbstractDisplayCallback {
    /**
     * Static, so one interceptor is shared by every instance and subclass; when null, each method
     * runs its plain default body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If $ic sets bit 1 in the init flag, it runs the init body itself with this bound as thisArg,
     * and the constructor returns at once; otherwise construction does nothing more.
     */
    public AbstractDisplayCallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public void drawOverlay(@NonNull Canvas canvas) {
        Interceptable interceptable = $ic;
        // The empty if body means the default draws nothing, but the intercept call is still made
        // so an installed Interceptable can do the drawing.
        if (interceptable == null || interceptable.invokeL(1048582, this, canvas) == null) {
        }
    }

    public boolean handleTap(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(1048588, this, i, i2)) != null) {
            return invokeII.booleanValue;
        }
        // Returns false unless a subclass overrides this or $ic answers; every other boolean hook
        // here follows the same rule.
        return false;
    }

    public boolean isFinished() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.booleanValue;
        }
        return false;
    }

    public boolean matchUri(@Nullable me.panpf.sketch.uri.j jVar) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // jVar may be null by its annotation; the default ignores it and returns false, so no URI
        // matches unless a subclass decides otherwise.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048585, this, jVar)) != null) {
            return invokeL.booleanValue;
        }
        return false;
    }

    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        Interceptable interceptable = $ic;
        // The five layout arguments are boxed into an Object array for invokeCommon, unlike
        // setBounds, whose four ints go through invokeIIII without boxing.
        if (interceptable == null || interceptable.invokeCommon(1048584, this, new Object[]{Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}) == null) {
        }
    }

    public boolean onTouch(@NonNull MotionEvent motionEvent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048587, this, motionEvent)) != null) {
            return invokeL.booleanValue;
        }
        return false;
    }

    public boolean replaceDrawable(@NonNull String str, @Nullable Drawable drawable, @Nullable Drawable drawable2) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048583, this, str, drawable, drawable2)) != null) {
            return invokeLLL.booleanValue;
        }
        return false;
    }

    public void setBounds(int i, int i2, int i3, int i4) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIIII(1048586, this, i, i2, i3, i4) == null) {
        }
    }

    public void reset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
        }
    }

    public boolean onCancel(@NonNull CancelCause cancelCause) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, cancelCause)) != null) {
            return invokeL.booleanValue;
        }
        return false;
    }

    public boolean onShow(@NonNull Drawable drawable, @NonNull ImageFrom imageFrom, @NonNull TextSegment textSegment) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048579, this, drawable, imageFrom, textSegment)) != null) {
            return invokeLLL.booleanValue;
        }
        return false;
    }

    public boolean onError(@NonNull ErrorCause errorCause) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, errorCause)) != null) {
            return invokeL.booleanValue;
        }
        return false;
    }

    /**
     * With the false default, a failed request is not retried unless a subclass or $ic says
     * otherwise.
     */
    public boolean shouldRetry() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return invokeV.booleanValue;
        }
        return false;
    }
}
