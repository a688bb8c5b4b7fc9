/*
 * Defers a call to CommentConfigManger.onConfigLoaded until run() executes, passing back the
 * manager, the click listener and the flag array captured at construction.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Runs the captured config callback on CommentConfigManger.
public final class CommentConfigRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommentConfigManger config;
    public final View.OnClickListener listener;
    /**
     * The array is kept by reference, so changes the caller makes to it after construction are
     * seen when run executes.
     */
    public final boolean[] flags;

    public CommentConfigRunnable(CommentConfigManger config, View.OnClickListener listener, boolean[] flags) {
        this.config = config;
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The interceptor may handle run itself; only a null result lets the static call go ahead.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            CommentConfigManger.onConfigLoaded(config, listener, flags);
        }
    }
}
