/*
 * Runs on an IO thread once scrolling has finished. It stitches the cached screenshots into one
 * long image, adds the favicon, guide strip and share bar, and reports the result through the
 * owning utility's screenshot callback. It reads all state through the main-thread handler it
 * wraps, so that handler creates it only after the last screenshot is in mCacheBitmaps. The body
 * runs only when $ic is null or its invokeV returns null.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.graphics.Bitmap;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppLongScreenShotUtils$1$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppLongScreenShotUtils$1 handler;

    public SwanAppLongScreenShotUtils$1$1(SwanAppLongScreenShotUtils$1 handler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{handler};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.handler = handler;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // mergeBitmaps returns null for an empty cache, and createViewBarBitmap passes null
            // through, so either case ends in onFail rather than onSuccess.
            Bitmap createViewBarBitmap = this.handler.utils.createViewBarBitmap(this.handler.utils.mergeBitmaps(this.handler.utils.mCacheBitmaps));
            if (createViewBarBitmap != null) {
                this.handler.utils.mScreenShotCallback.onSuccess(createViewBarBitmap);
            } else {
                this.handler.utils.mScreenShotCallback.onFail(new SwanApiResult(1001, "ScreenShot decode error"));
            }
        }
    }
}
