/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import com.baidu.swan.apps.api.result.SwanApiResult;
import android.graphics.Bitmap;

public interface OnSwanAppLongScreenShotCallback {
    void onFail(SwanApiResult result);

    void onSuccess(Bitmap screenshot);
}
