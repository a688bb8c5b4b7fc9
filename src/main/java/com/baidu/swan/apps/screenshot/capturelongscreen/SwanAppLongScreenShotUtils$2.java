/*
 * Receives the outcome of the storage permission prompt that saveImageToAlbum raises when
 * SwanAppAPIUtils.hasAndroidT() is false. It keeps the context, target file and result callback
 * until the user answers. Granting forwards all three to saveImageToAlbumWithPermissionGranted,
 * which writes the album entry and reports the result itself. Denial logs the message and reports
 * it through the callback with code 10005 without touching the file.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.content.Context;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.permission.RequestPermissionListener;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

public class SwanAppLongScreenShotUtils$2 implements RequestPermissionListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public File file;
    public TypedCallback saveImgCallback;

    /**
     * When $ic is set and reports flag bit 1, $ic runs the body instead and the fields stay
     * unassigned.
     */
    public SwanAppLongScreenShotUtils$2(Context context, File file, TypedCallback typedCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, file, typedCallback};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = context;
        this.file = file;
        this.saveImgCallback = typedCallback;
    }

    @Override
    public void onAuthorizedFailed(int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
            SwanAppLog.i(SwanAppLongScreenShotUtils.TAG, str);
            this.saveImgCallback.onCallback(new SwanApiResult(10005, str));
        }
    }

    @Override
    public void onAuthorizedSuccess(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, str) == null) {
            SwanAppLongScreenShotUtils.saveImageToAlbumWithPermissionGranted(this.context, this.file, this.saveImgCallback);
        }
    }
}
