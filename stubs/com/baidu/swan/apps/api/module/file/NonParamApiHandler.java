/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.file;

import android.app.Activity;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;

/**
 * Handles an API call that takes no parameters.
 */
public interface NonParamApiHandler {
    SwanApiResult handle(SwanApp swanApp, Activity activity);
}
