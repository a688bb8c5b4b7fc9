/*
 * Background HandlerThread named after TAG that starts itself while being constructed and sends
 * Event objects, as Messages, to a handler supplied by the caller. The order matters:
 * setDispatchHandler must be called before dispatch, because events arriving while no handler is
 * set are dropped without notice. getLooper exposes this thread's looper, which a handler can be
 * bound to so that its messages run on this thread.
 */
package com.baidu.swan.apps.core.launchtips.monitor.page;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EventDispatcherImpl extends HandlerThread implements EventDispatcher<Event> {
    public static boolean DEBUG;
    public static final String TAG = "EventDispatcherImpl";
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null until setDispatchHandler is called; dispatch reads it on every call.
     */
    public Handler mEventHandler;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1930608188,
                    "Lcom/baidu/swan/apps/core/launchtips/monitor/page/EventDispatcherImpl;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1930608188,
                            "Lcom/baidu/swan/apps/core/launchtips/monitor/page/EventDispatcherImpl;");
                } else {
                    DEBUG = SwanAppLibConfig.DEBUG;
                }
            } else {
                DEBUG = SwanAppLibConfig.DEBUG;
            }
        } else {
            DEBUG = SwanAppLibConfig.DEBUG;
        }
    }

    /**
     * Called only from the constructor; start() makes the looper available, and Thread.start
     * throws IllegalThreadStateException if it is called a second time.
     */
    private void initDispatcher() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            start();
        }
    }

    public EventDispatcherImpl() {
        super(TAG);
        initDispatcher();
    }

    @Override
    public void setDispatchHandler(@NonNull Handler handler) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, handler) == null) {
            this.mEventHandler = handler;
        }
    }

    @Override
    public void dispatch(Event event) {
        Handler handler;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, event) == null) {
            // A null event or a missing handler drops the event.
            if (event != null && (handler = this.mEventHandler) != null) {
                // Message.obtain sets the handler as the target, event.what as the code and the
                // Event itself as obj, so AbsEventHandler receives the same object.
                Message message = Message.obtain(handler, event.what, event);
                // The delay is measured from the moment of sending, and Handler treats a negative
                // delay as 0.
                this.mEventHandler.sendMessageDelayed(message, event.delayMills);
            }
        }
    }

    @Override
    public Looper getLooper() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // HandlerThread.getLooper waits until the thread has prepared its looper, and returns null
        // if the thread is not alive.
        if (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) {
            return super.getLooper();
        }
        return (Looper) result.objValue;
    }
}
