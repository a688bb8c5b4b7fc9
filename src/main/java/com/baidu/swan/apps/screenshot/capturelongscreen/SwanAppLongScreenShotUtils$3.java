/*
 * Shows the album-save result as a highlighted toast with a mask.
 * saveImageToAlbumWithPermissionGranted posts it with runOnUiThread, so the toast is built on the
 * UI thread whatever thread saved the file.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.content.Context;

import com.baidu.swan.apps.api.module.interaction.ToastApi;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppLongScreenShotUtils$3 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public String returnMsg;

    public SwanAppLongScreenShotUtils$3(String str, Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{str, context};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.returnMsg = str;
        this.context = context;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The message is shortened by ToastApi.getSubStringCN with a limit of 14 before it is
            // shown. The duration argument is 3 in elder mode and 1 otherwise and goes to
            // setDuration unchanged.
            String subStringCN = ToastApi.getSubStringCN(this.returnMsg, 14);
            UniversalToast.makeText(this.context, subStringCN).setDuration(SwanAppRuntime.getElderConfigRuntime().isElderMode() ? 3 : 1).setShowMask(true).showHighlightToast();
        }
    }
}
