/*
 * Base listener for count queries: subclasses implement the three on* hooks, and callers trigger
 * them through the doOn* wrappers, which schedule each hook on the main looper or on a new
 * background thread according to isCallBackSToUI. The count is a long copied into the scheduled
 * Runnable, so the hook gets the value as it was at the call. No wrapper waits for its hook or
 * sees the hook's exceptions.
 */
package com.baidu.browser.core.database.callback;

import android.os.Handler;
import android.os.Looper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BdDbQueryCountCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Read on every dispatch, so each event follows the value current at that moment.
     */
    public boolean isCallBackSToUI;

    public abstract void onPreTask();

    public abstract void onTaskFailed(Exception exc);

    public abstract void onTaskSucceed(long count);

    /**
     * Private, so subclasses must pass the thread choice through the boolean constructor.
     */
    private BdDbQueryCountCallBack() {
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

    public BdDbQueryCountCallBack(boolean isCallBackSToUI) {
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

    public void doOnPreTask() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            try {
                if (this.isCallBackSToUI) {
                    // Posts to the main looper keep their posting order and run on the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCountCallBack.this.onPreTask();
                        }
                    });
                } else {
                    // A new thread per event means events in background mode may overlap or finish
                    // out of order.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCountCallBack.this.onPreTask();
                        }
                    }).start();
                }
            } catch (Exception e) {
                new StringBuilder().append("::doPreTask:").append(e);
            }
        }
    }

    /**
     * The long is captured as final, so the Runnable delivers exactly the count passed here,
     * including 0.
     */
    public void doOnTaskSucceed(final long count) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048578, this, count) == null) {
            try {
                if (this.isCallBackSToUI) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCountCallBack.this.onTaskSucceed(count);
                        }
                    });
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCountCallBack.this.onTaskSucceed(count);
                        }
                    }).start();
                }
            } catch (Exception e) {
                new StringBuilder().append("::doOnTaskSucceed:").append(e);
            }
        }
    }

    /**
     * exc is captured as final and reaches onTaskFailed as the same object.
     */
    public void doOnTaskFailed(final Exception exc) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, exc) == null) {
            try {
                if (this.isCallBackSToUI) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCountCallBack.this.onTaskFailed(exc);
                        }
                    });
                } else {
                    // Runs the failure hook on its own thread, so it may overlap an onPreTask
                    // still running elsewhere.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCountCallBack.this.onTaskFailed(exc);
                        }
                    }).start();
                }
            } catch (Exception e) {
                new StringBuilder().append("::doOnTaskFailed:").append(exc);
            }
        }
    }
}
