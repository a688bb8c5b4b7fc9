/*
 * Runnable that defers processing a list for a web view: it holds both and, when run, passes them
 * to NgWebView's static processList.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class NgWebViewRunnable implements Runnable {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public final List list;
    public final NgWebView webView;

    public NgWebViewRunnable(NgWebView ngWebView, List list) {
        this.webView = ngWebView;
        this.list = list;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The list is read when run executes, so any changes made to it after construction are
        // seen.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            NgWebView.processList(this.webView, this.list);
        }
    }
}
