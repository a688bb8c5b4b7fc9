/*
 * Forwards a dialog button click, with its dialog and button index, to a static handler in the
 * auto renewal screen, and holds no state of its own.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.main.mine.set.renewal.AutoRenewalActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RenewalDialogClickListener
implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    /**
     * The listener has no per-instance state, so this one shared instance can serve every dialog.
     */
    public static final RenewalDialogClickListener INSTANCE = new RenewalDialogClickListener();
    public transient FieldHolder $fh;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048576, this, dialogInterface, n) != null) {
            return;
        }
        AutoRenewalActivity.onKeepRenewalClicked(dialogInterface, n);
    }
}
