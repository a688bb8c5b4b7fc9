/*
 * Base listener for write commands such as UpdateInSert: subclasses implement onPreTask,
 * onTaskFailed and onTaskSucceed, and the database code calls the do* wrappers, which pass each
 * event on asynchronously. isCallBackSToUI picks the target, either a post to the main looper or a
 * new thread for each event. Because every event runs later, the caller never waits on listener
 * code, and exceptions thrown by the listener are not caught here.
 */
package com.baidu.browser.core.database.callback;

import android.os.Handler;
import android.os.Looper;

import com.baidu.browser.core.util.BdLog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BdDbCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set by the constructor and read again on each dispatch, so a later change affects only
     * events dispatched afterwards.
     */
    public boolean isCallBackSToUI;

    public abstract void onPreTask();

    public abstract void onTaskFailed(Exception exc);

    public abstract void onTaskSucceed(int count);

    /**
     * Private, so subclasses must choose the delivery thread through the boolean constructor.
     */
    private BdDbCallBack() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.isCallBackSToUI = false;
    }

    public BdDbCallBack(boolean isCallBackSToUI) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{isCallBackSToUI};
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.isCallBackSToUI = false;
        // The false assignment above is overwritten at once; the argument is what takes effect.
        this.isCallBackSToUI = isCallBackSToUI;
    }

    public void doPreTask() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            try {
                if (this.isCallBackSToUI) {
                    // Posts to one main-looper Handler run in the order they were posted, on the
                    // UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BdDbCallBack.this.onPreTask();
                        }
                    });
                } else {
                    // Each event gets its own thread, so onPreTask and a later onTaskSucceed can
                    // run in either order or at the same time.
                    new Thread() {
                        @Override
                        public void run() {
                            BdDbCallBack.this.onPreTask();
                        }
                    }.start();
                }
            } catch (Exception e) {
                BdLog.d("BdDbCallBack", "::doPreTask:" + e);
            }
        }
    }

    public void doOnTaskSucceed(final int count) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, count) == null) {
            try {
                if (this.isCallBackSToUI) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BdDbCallBack.this.onTaskSucceed(count);
                        }
                    });
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            // count was captured as final when doOnTaskSucceed was called, so the
                            // listener gets that value.
                            BdDbCallBack.this.onTaskSucceed(count);
                        }
                    }.start();
                }
            } catch (Exception e) {
                BdLog.d("BdDbCallBack", "::doOnTaskSucceed:" + e);
            }
        }
    }

    public void doOnTaskFailed(final Exception exc) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, exc) == null) {
            try {
                if (this.isCallBackSToUI) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // exc is handed over as the same object, so the listener sees the
                            // original exception and its stack trace.
                            BdDbCallBack.this.onTaskFailed(exc);
                        }
                    });
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            BdDbCallBack.this.onTaskFailed(exc);
                        }
                    }.start();
                }
            } catch (Exception e) {
                BdLog.d("BdDbCallBack", "::doOnTaskFailed:" + e);
            }
        }
    }
}
