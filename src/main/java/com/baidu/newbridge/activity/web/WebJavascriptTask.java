/*
 * Packages a WebJavascript$5 owner and a params map as a Runnable that passes both, unchanged, to
 * WebJavascript$5.handleParams when it runs.
 */
package com.baidu.newbridge.activity.web;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

public final class WebJavascriptTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Map params;
    public final WebJavascript$5 owner;

    public WebJavascriptTask(WebJavascript$5 owner, Map params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The original body runs only when $ic is null or its invokeV returns null; any non-null
        // result skips the hand-off.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WebJavascript$5.handleParams(this.owner, this.params);
        }
    }
}
