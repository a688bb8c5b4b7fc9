/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import android.app.Activity;
import android.content.Context;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.runtime.Swan;

/**
 * An error dialog over the running app's activity.
 */
public class SwanAppErrorDialog extends SwanAppAlertDialog {
    public SwanAppErrorDialog(Context context) {
        super(context);
    }

    /**
     * A dialog builder for the app's activity, else the application.
     */
    public static SwanAppAlertDialog.Builder newBuilder() {
        Activity activity = Swan.get().getActivity();
        return new SwanAppAlertDialog.Builder(activity != null ? activity : AppRuntime.getAppContext());
    }
}
