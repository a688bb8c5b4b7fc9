/*
 * Captures a WebJavascript and a MonitorModel at construction so that
 * WebJavascript.applyMonitorState can run later wherever this Runnable is posted.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.model.MonitorModel;
import com.baidu.newbridge.activity.web.WebJavascript;

public final class MonitorModelTask implements Runnable {
    public final WebJavascript javascript;
    public final MonitorModel monitorModel;

    public MonitorModelTask(WebJavascript webJavascript, MonitorModel monitorModel) {
        this.javascript = webJavascript;
        this.monitorModel = monitorModel;
    }

    @Override
    public final void run() {
        WebJavascript.applyMonitorState(this.javascript, this.monitorModel);
    }
}
