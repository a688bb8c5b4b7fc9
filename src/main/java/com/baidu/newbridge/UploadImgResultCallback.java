/*
 * Forwards a result code and Intent to the static UploadImgDialog.handleCropResult, together with
 * the dialog and the boolean fixed at construction.
 */
package com.baidu.newbridge;

import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.utils.dialog.UploadImgDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UploadImgResultCallback implements ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final UploadImgDialog dialog;
    public final boolean flag;

    public UploadImgResultCallback(UploadImgDialog uploadImgDialog, boolean flag) {
        this.dialog = uploadImgDialog;
        this.flag = flag;
    }

    @Override
    public final void onResult(int resultCode, Intent intent) {
        Interceptable interceptable = $ic;
        // Forwards only when $ic is null or its invokeIL call returns null, so a non-null hook
        // result suppresses the call. The final fields keep the dialog and flag the same for every
        // result this callback receives.
        if (interceptable == null || interceptable.invokeIL(1048576, this, resultCode, intent) == null) {
            UploadImgDialog.handleCropResult(this.dialog, this.flag, resultCode, intent);
        }
    }
}
