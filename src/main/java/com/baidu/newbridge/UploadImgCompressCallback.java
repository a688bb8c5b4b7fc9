/*
 * Passes the string produced by a compression callback straight to UploadImgDialog's static upload
 * step for the dialog captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.utils.dialog.UploadImgDialog;
import com.baidu.newbridge.utils.loop.Compress;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UploadImgCompressCallback implements Compress.OnCompressCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final UploadImgDialog dialog;

    public UploadImgCompressCallback(UploadImgDialog uploadImgDialog) {
        this.dialog = uploadImgDialog;
    }

    @Override
    public final void callback(String str) {
        Interceptable interceptable = $ic;
        // The upload runs only when no interceptor is installed or the interceptor returns null
        // for this call.
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            // The string is handed over unchanged; no null or empty check happens here.
            UploadImgDialog.uploadCompressedImage(this.dialog, str);
        }
    }
}
