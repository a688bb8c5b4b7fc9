/*
 * Binds a request code and a RequestPermissionListener to a permission callback. When the
 * permission result arrives, it forwards the code, the listener, the channel id, the permission
 * names and the grant results unchanged to VoicePanelRootView.d, unless the interceptor $ic
 * handles the call.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.permission.RequestPermissionListener;
import com.baidu.swan.apps.permission.SwanAppPermission;
import com.baidu.swan.open.asr.voice2text.VoicePanelRootView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PermissionResultCallback implements SwanAppPermission.PermissionCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RequestPermissionListener listener;
    /**
     * Fixed at construction and passed alongside the channelId that each result reports.
     */
    public final int requestCode;

    public PermissionResultCallback(int requestCode, RequestPermissionListener listener) {
        this.requestCode = requestCode;
        this.listener = listener;
    }

    @Override
    public final void onRequestPermissionsResult(int channelId, String[] permissions, int[] grantResults) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048576, this, channelId, permissions, grantResults) == null) {
            VoicePanelRootView.d(requestCode, listener, channelId, permissions, grantResults);
        }
    }
}
