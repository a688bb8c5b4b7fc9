/*
 * Forwards a dialog dismissal to the static FloorOneView$5.onDialogDismiss, passing the stored
 * owner and the dismissed dialog.
 */
package com.baidu.newbridge.main.home.view.floor;

import android.content.DialogInterface;

public final class FloorOneViewDismissListener implements DialogInterface.OnDismissListener {
    public final FloorOneView$5 owner;

    public FloorOneViewDismissListener(FloorOneView$5 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FloorOneView$5.onDialogDismiss(this.owner, dialogInterface);
    }
}
