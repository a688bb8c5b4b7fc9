/*
 * Defers a WebJavascript.doToBusinessPayPop call with the script bridge and pay model captured at
 * construction until the runnable runs.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.model.H5BusinessPayModel;
import com.baidu.newbridge.activity.web.WebJavascript;

public final class PayRunnable implements Runnable {
    public final WebJavascript webJavascript;
    public final H5BusinessPayModel payModel;

    public PayRunnable(WebJavascript webJavascript, H5BusinessPayModel payModel) {
        this.webJavascript = webJavascript;
        this.payModel = payModel;
    }

    @Override
    public final void run() {
        // Each run repeats the same call with the same captured objects.
        WebJavascript.doToBusinessPayPop(this.webJavascript, this.payModel);
    }
}
