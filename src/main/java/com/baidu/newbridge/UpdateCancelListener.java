/*
 * Stateless cancel listener shared through INSTANCE. It passes the cancelled dialog to
 * NoticeUpdater.showBackgroundDownloadToast unless the static interceptor $ic handles onCancel and
 * returns a non-null result.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.utils.update.NoticeUpdater;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UpdateCancelListener implements DialogInterface.OnCancelListener {
    public static Interceptable $ic;
    public static final UpdateCancelListener INSTANCE = new UpdateCancelListener();
    public transient FieldHolder $fh;

    @Override
    public final void onCancel(final DialogInterface dialog) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, dialog) == null) {
            NoticeUpdater.showBackgroundDownloadToast(dialog);
        }
    }
}
