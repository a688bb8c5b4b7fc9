/*
 * Base listener for queries that return model rows: subclasses implement the three on* hooks, and
 * the query code calls the doOn* wrappers, which forward each event to the main looper or to a new
 * thread depending on isCallBackSToUI. The result list is passed by reference, so the listener
 * receives the same list object the query produced. The wrappers return before the hook runs, and
 * a hook that throws is not caught here.
 */
package com.baidu.browser.core.database.callback;

import android.os.Handler;
import android.os.Looper;

import com.baidu.browser.core.database.BdDbDataModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public abstract class BdDbQueryCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Read on every dispatch rather than cached, so each event follows the current value.
     */
    public boolean isCallBackSToUI;

    public abstract void onPreTask();

    public abstract void onTaskFailed(Exception exc);

    public abstract void onTaskSucceed(List<? extends BdDbDataModel> list);

    /**
     * Private, leaving the boolean constructor as the only way for subclasses to choose the
     * delivery thread.
     */
    private BdDbQueryCallBack() {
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

    public BdDbQueryCallBack(boolean isCallBackSToUI) {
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
                            BdDbQueryCallBack.this.onPreTask();
                        }
                    });
                } else {
                    // A new Thread is made for every event and none is reused, so onPreTask is not
                    // sure to finish before onTaskSucceed starts.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCallBack.this.onPreTask();
                        }
                    }).start();
                }
            } catch (Exception e) {
                new StringBuilder().append("::doPreTask:").append(e);
            }
        }
    }

    /**
     * The list is captured as final so the deferred Runnable can reach it; a null or empty list is
     * passed on unchanged.
     */
    public void doOnTaskSucceed(final List<? extends BdDbDataModel> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, list) == null) {
            try {
                if (this.isCallBackSToUI) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCallBack.this.onTaskSucceed(list);
                        }
                    });
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCallBack.this.onTaskSucceed(list);
                        }
                    }).start();
                }
            } catch (Exception e) {
                new StringBuilder().append("::doOnTaskSucceed:").append(e);
            }
        }
    }

    /**
     * exc is captured as final and reaches onTaskFailed as the same object, along with its stack
     * trace.
     */
    public void doOnTaskFailed(final Exception exc) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, exc) == null) {
            try {
                if (this.isCallBackSToUI) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCallBack.this.onTaskFailed(exc);
                        }
                    });
                } else {
                    // Runs the failure hook on its own thread, so it may overlap an onPreTask
                    // still running on another thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BdDbQueryCallBack.this.onTaskFailed(exc);
                        }
                    }).start();
                }
            } catch (Exception e) {
                new StringBuilder().append("::doOnTaskFailed:").append(exc);
            }
        }
    }
}
