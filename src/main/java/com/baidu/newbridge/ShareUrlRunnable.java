/*
 * Packages a share request as a Runnable. run calls WebJavascript.doShare with the WebJavascript
 * instance and share model captured at construction, so whatever executes the runnable does the
 * sharing. The static interceptor $ic can replace the call by returning a non-null result.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.model.WebShareUrlModel;
import com.baidu.newbridge.activity.web.WebJavascript;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ShareUrlRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WebJavascript javascript;
    public final WebShareUrlModel shareUrlModel;

    public ShareUrlRunnable(WebJavascript webJavascript, WebShareUrlModel webShareUrlModel) {
        this.javascript = webJavascript;
        this.shareUrlModel = webShareUrlModel;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WebJavascript.doShare(this.javascript, this.shareUrlModel);
        }
    }
}
