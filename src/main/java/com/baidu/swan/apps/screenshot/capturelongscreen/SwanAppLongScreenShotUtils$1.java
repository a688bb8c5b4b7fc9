/*
 * Drives the scroll side of the long-screenshot loop on the main looper: each message either
 * scrolls the web view and wakes the screenshot thread, or ends the capture. Message 0 scrolls to
 * the Bundle's "height" and, 300 ms later, sends message 0 to mScreenThreadHandler, whose
 * ScreenRunnable takes a screenshot and answers with the next message here. Message 1 restores the
 * caller's scroll position and queues bitmap assembly on an IO thread. Message 2 and any unknown
 * code restore the position and report failure. All state lives in the shared
 * SwanAppLongScreenShotUtils instance.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppLongScreenShotUtils$1 extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppLongScreenShotUtils utils;

    /**
     * If $ic is set and its init context has flag bit 1, the body is handed to $ic and the
     * constructor returns before utils is assigned.
     */
    public SwanAppLongScreenShotUtils$1(SwanAppLongScreenShotUtils swanAppLongScreenShotUtils, Looper looper) {
        super(looper);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{swanAppLongScreenShotUtils, looper};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.utils = swanAppLongScreenShotUtils;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, message) == null) {
            Bundle data = message.getData();
            switch (message.what) {
                case 0:
                    if (data == null || this.utils.mWebView == null) {
                        this.utils.mScreenShotCallback.onFail(new SwanApiResult(1001, "height params invalid or null webview"));
                        return;
                    }
                    this.utils.mWebView.setScrollY(data.getInt("height"));
                    // The delay gives the web view time to draw at the new offset before
                    // ScreenRunnable grabs the screen; it matches SCREENSHOT_WAIT_TIME, 300 ms.
                    this.utils.mScreenThreadHandler.sendEmptyMessageDelayed(0, 300L);
                    return;
                case 1:
                    if (this.utils.mWebView != null) {
                        this.utils.mWebView.setScrollY(this.utils.mBuilder.viewPosition);
                    }
                    SwanAppExecutorUtils.postOnIO(new SwanAppLongScreenShotUtils$1$1(this), SwanAppLongScreenShotUtils.IO_NAME_GEN_BITMAP);
                    return;
                case 2:
                    if (this.utils.mWebView != null) {
                        this.utils.mWebView.setScrollY(this.utils.mBuilder.viewPosition);
                    }
                    this.utils.mScreenShotCallback.onFail(new SwanApiResult(1001, "ScreenShot image too large"));
                    return;
                default:
                    if (this.utils.mWebView != null) {
                        this.utils.mWebView.setScrollY(this.utils.mBuilder.viewPosition);
                    }
                    this.utils.mScreenShotCallback.onFail(new SwanApiResult(1001, "invalid handler msg: fail to capture long screen"));
                    return;
            }
        }
    }
}
