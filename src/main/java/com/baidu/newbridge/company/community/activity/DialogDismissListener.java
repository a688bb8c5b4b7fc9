/*
 * Stateless dismiss callback that passes the dismissed dialog to
 * DismissHandler.ignoreDialogDismiss. One shared INSTANCE serves all uses.
 */
package com.baidu.newbridge.company.community.activity;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DismissHandler.ignoreDialogDismiss(dialog);
    }
}
