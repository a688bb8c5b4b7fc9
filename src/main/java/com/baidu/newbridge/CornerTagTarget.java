/*
 * Applies a drawable loaded by CornerTagLayoutListener to that listener's view. It reads the view
 * and the expected tag from the listener rather than holding its own copies. A result arriving
 * after the view's tag under ResourceIds.action_container has changed is discarded.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CornerTagTarget extends ResourceTarget<Drawable> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CornerTagLayoutListener listener;

    /**
     * Keeps the listener itself, so a later change to its tag or view field is seen when the
     * result arrives.
     */
    public CornerTagTarget(CornerTagLayoutListener cornerTagLayoutListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {cornerTagLayoutListener};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.listener = cornerTagLayoutListener;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        // Nothing is undone on clear; the last background stays on the view.
        if (interceptable == null || interceptable.invokeL(1048577, this, drawable) == null) {
        }
    }

    @Override
    @RequiresApi(api = 16)
    public void onResourceReady(@NonNull Drawable drawable, @Nullable ResourceTransition<? super Drawable> resourceTransition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, drawable, resourceTransition) == null) {
            // Example: a load started with tag "a" on a view retagged to "b" before completion
            // skips both setters below.
            if (((String) this.listener.view.getTag(ResourceIds.action_container)).equals(this.listener.tag)) {
                // Version split: setBackgroundDrawable at API 16 or lower, setBackground above.
                if (Build.VERSION.SDK_INT <= 16) {
                    this.listener.view.setBackgroundDrawable(drawable);
                } else {
                    this.listener.view.setBackground(drawable);
                }
            }
        }
    }
}
