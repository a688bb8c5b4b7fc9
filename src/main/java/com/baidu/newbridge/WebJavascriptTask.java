/*
 * Runnable that, each time it runs, calls the static WebJavascript.doCaptureImage with the
 * captured WebJavascript instance and message string.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.web.WebJavascript;

public final class WebJavascriptTask implements Runnable {

    public final WebJavascript javascript;
    public final String message;

    public WebJavascriptTask(WebJavascript javascript, String message) {
        this.javascript = javascript;
        this.message = message;
    }

    @Override
    public final void run() {
        WebJavascript.doCaptureImage(javascript, message);
    }
}
