/*
 * Handler base class that routes each message on its looper's thread to a capture or parse hook,
 * according to msg.what. Subclasses override handleCapture and handleParse, whose default bodies
 * do nothing unless the interceptor answers.
 */
package com.baidu.swan.apps.core.launchtips.monitor.page;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class AbsEventHandler<T> extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AbsEventHandler(Looper looper) {
        super(looper);
    }

    /**
     * Runs on the handler's looper thread; by default it only consults the interceptor.
     */
    public void handleCapture(@NonNull T event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048576, this, event);
        }
    }

    public void handleParse(@NonNull T event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048578, this, event);
        }
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, msg) == null) {
            // The cases 1 and 2 match Event.EVENT_CAPTURE and Event.EVENT_PARSE, and any other
            // code is ignored. The cast of msg.obj to T is unchecked.
            switch (msg.what) {
                case 1:
                    handleCapture((T) msg.obj);
                    return;
                case 2:
                    handleParse((T) msg.obj);
                    return;
                default:
                    return;
            }
        }
    }
}
