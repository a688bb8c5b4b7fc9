/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.messaging.service;

import android.content.Context;
import android.os.Bundle;

public class SwanAppPreloadHelper {
    public static void startServiceForPreloadNext(Context context, Bundle bundle) {
    }
}
