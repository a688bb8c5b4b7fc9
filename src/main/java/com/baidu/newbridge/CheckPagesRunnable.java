/*
 * Defers a pages check: when run, it hands the stored callback and page path to
 * PagesRoute.invokeCheckPagesCallback, so the check happens wherever this Runnable is executed.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.scheme.actions.route.PagesRoute;

public final class CheckPagesRunnable implements Runnable {

    public final PagesRoute.CheckPagesCallback callback;
    public final String pagePath;

    public CheckPagesRunnable(PagesRoute.CheckPagesCallback callback, String pagePath) {
        this.callback = callback;
        this.pagePath = pagePath;
    }

    @Override
    public final void run() {
        PagesRoute.invokeCheckPagesCallback(this.callback, this.pagePath);
    }
}
