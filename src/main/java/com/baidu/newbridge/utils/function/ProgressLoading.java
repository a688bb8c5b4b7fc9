/*
 * Creates a ProgressAlertDialog and shows it right away, anchored to a given view or to the
 * activity's decor view.
 */
package com.baidu.newbridge.utils.function;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.newbridge.view.loading.ProgressAlertDialog;

public class ProgressLoading {


    public static ProgressAlertDialog createDialog(Context context) {
        // Needs a non-null Activity, because the cast and the window lookup run before the null
        // check in the overload.
        return createDialog(context, ((Activity) context).getWindow().getDecorView());
    }

    public static ProgressAlertDialog createDialog(Context context, View view) {
        if (context == null) {
            // Callers must handle a null dialog.
            return null;
        }
        ProgressAlertDialog progressDialog = new ProgressAlertDialog(context);
        progressDialog.show(view);
        return progressDialog;
    }
}
