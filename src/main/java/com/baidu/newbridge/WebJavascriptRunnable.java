/*
 * Runnable that calls WebJavascript.doCall with the script string captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.web.WebJavascript;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WebJavascriptRunnable
        implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final WebJavascript javascript;

    public final String script;

    public WebJavascriptRunnable(WebJavascript webJavascript, String script) {
        this.javascript = webJavascript;
        this.script = script;
    }

    @Override
    public final void run() {
        final WebJavascript webJavascript = javascript;
        Interceptable interceptable = $ic;
        // The call is skipped only when the static hook exists and returns a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WebJavascript.doCall(webJavascript, script);
        }
    }
}
