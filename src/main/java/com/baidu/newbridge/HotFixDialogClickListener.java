/*
 * Stateless dialog listener, reached through the static instance, that forwards the dialog and the
 * clicked button index to TiTanHotFix.onRestartConfirmed. If an installed $ic interceptor returns
 * a non-null result first, the forwarding is skipped.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.pms.TiTanHotFix;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HotFixDialogClickListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    /**
     * There are no per-dialog fields, so this one shared object can serve as the listener for any
     * dialog.
     */
    public static final HotFixDialogClickListener instance = new HotFixDialogClickListener();
    public transient FieldHolder $fh;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            TiTanHotFix.onRestartConfirmed(dialog, which);
        }
    }
}
