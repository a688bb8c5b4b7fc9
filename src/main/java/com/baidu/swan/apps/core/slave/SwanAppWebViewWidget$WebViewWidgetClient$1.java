/*
 * Receives the result of a url safety check for one url loaded in one web view. It keeps the
 * widget client, the web view and the url so the follow-up can read them. On failure it posts a
 * runnable to the UI thread with the error code, and that runnable chooses the error view and the
 * history move. On success it does nothing.
 */
package com.baidu.swan.apps.core.slave;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.safe.webview.WebSafeCheckers;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppWebViewWidget$WebViewWidgetClient$1 implements WebSafeCheckers.CheckUrlCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewWidget.WebViewWidgetClient this$1;
    public BdSailorWebView val$bdSailorWebView;
    public String val$s;

    /**
     * The three stored values are read later by the posted runnable through this object, not
     * copied into it.
     */
    public SwanAppWebViewWidget$WebViewWidgetClient$1(SwanAppWebViewWidget.WebViewWidgetClient webViewWidgetClient, BdSailorWebView bdSailorWebView, String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[3];
            initContext.initArgs = objArr;
            objArr[0] = webViewWidgetClient;
            objArr[1] = bdSailorWebView;
            objArr[2] = url;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$1 = webViewWidgetClient;
        this.val$bdSailorWebView = bdSailorWebView;
        this.val$s = url;
    }

    /**
     * err is passed on as the runnable's code, where the value 3 selects the domain error path.
     */
    @Override
    public void onFail(int err, String errMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, err, errMsg) == null) {
            SwanAppUtils.postOnUi(new SwanAppWebViewWidget$WebViewWidgetClient$1$1(this, err));
        }
    }

    /**
     * Returns without any action both when $ic is unset and when $ic returns no result.
     */
    @Override
    public void onSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            return;
        }
    }
}
