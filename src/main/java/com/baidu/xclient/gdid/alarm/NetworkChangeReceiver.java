/*
 * Receives the scheduled ACTION_TIR broadcast and connectivity-change broadcasts, and passes each
 * to TaskExecutor to be handled as a Runnable. ACTION_TIR requests an update with the second flag
 * true. A connectivity change requests one with both flags false, but only when a network is
 * available and not on the first connectivity broadcast this receiver instance handles.
 */
package com.baidu.xclient.gdid.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.baidu.xclient.gdid.AppContext;
import com.baidu.xclient.gdid.egl.ErrorReporter;
import com.baidu.xclient.gdid.egl.TaskExecutor;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static String ACTION_TIR = "action_tir_mshield";

    /**
     * The first connectivity task to run sets this to false and returns without requesting an
     * update.
     */
    private boolean skipConnectivity = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            handleIntent(context, intent);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    public final void handleIntent(Context context, Intent intent) {
        TaskExecutor.getInstance().execute(new ReceiveTask(intent, context));
    }

    class ReceiveTask implements Runnable {
        private final Intent intent;
        private final Context context;

        ReceiveTask(Intent intent, Context context) {
            this.intent = intent;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                // A null intent ends the task, and any action other than the two checked below
                // does nothing.
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();

                if (ACTION_TIR.equals(action)) {
                    AppContext.getInstance().requestUpdate(false, true);
                } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // 首次启动跳过
                    if (skipConnectivity) {
                        skipConnectivity = false;
                        return;
                    }

                    // With no available network the change requests nothing.
                    if (!ErrorReporter.isNetworkAvailable(context)) {
                        return;
                    }
                    AppContext.getInstance().requestUpdate(false, false);
                }
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }
        }
    }
}
