/*
 * Share-click listener passed to the share dialog by WebJavascript.doShare; each click is only
 * forwarded to the OnShareListener superclass.
 */
package com.baidu.newbridge.activity.web;

import com.baidu.crm.te.share.listener.OnShareListener;

public class WebJavascript$1 extends OnShareListener {
    public final WebJavascript webJavascript;

    public WebJavascript$1(WebJavascript webJavascript) {
        this.webJavascript = webJavascript;
    }

    @Override
    public void onShareClick(int type) {
        super.onShareClick(type);
    }
}
