/*
 * Adapts a dangerous-permission callback to the file upload handler: it stores a handler and a
 * Runnable, then hands both, with the request code, permissions and grant results unchanged, to
 * SwanAppFileUploadHandler.onPermissionResultRunRunnable.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.adaptation.interfaces.IDangerousPermissionManager;
import com.baidu.swan.apps.upload.SwanAppFileUploadHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FileUploadPermissionCallback implements IDangerousPermissionManager.PermissionCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SwanAppFileUploadHandler handler;
    /**
     * Only passed through to the handler's static method; whether and when it runs is decided
     * there.
     */
    public final Runnable onDenied;

    public FileUploadPermissionCallback(SwanAppFileUploadHandler swanAppFileUploadHandler, Runnable runnable) {
        this.handler = swanAppFileUploadHandler;
        this.onDenied = runnable;
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048576, this, i, strArr, iArr) == null) {
            SwanAppFileUploadHandler.onPermissionResultRunRunnable(this.handler, this.onDenied, i, strArr, iArr);
        }
    }
}
