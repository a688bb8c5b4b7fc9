/*
 * Runs after a url check fails and recovers the web view from the failed load. It looks up the
 * failed url in the back-forward history and decides whether the page before it can be kept. With
 * code 3 it shows the domain error view and installs a back hook that carries that decision. For
 * any other code it shows the network error view with the same decision. Finally it moves through
 * history so the failed url is no longer the current page.
 */
package com.baidu.swan.apps.core.slave;

import android.text.TextUtils;

import com.baidu.browser.sailor.BdSailorWebBackForwardList;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppWebViewWidget$WebViewWidgetClient$1$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewWidget$WebViewWidgetClient$1 this$2;
    public int val$code;

    public SwanAppWebViewWidget$WebViewWidgetClient$1$1(SwanAppWebViewWidget$WebViewWidgetClient$1 callback, int code) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            initContext.initArgs = objArr;
            objArr[0] = callback;
            objArr[1] = code;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$2 = callback;
        this.val$code = code;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The runnable is queued, so the web view may already be destroyed when it runs;
            // nothing is done then.
            if (this.this$2.val$bdSailorWebView.isDestroyed()) {
                return;
            }
            BdSailorWebBackForwardList copyBackForwardList = this.this$2.val$bdSailorWebView.copyBackForwardList();
            int size = copyBackForwardList.getSize();
            // With no history entries there is no index to search or move to.
            if (size <= 0) {
                return;
            }
            int currentIndex = copyBackForwardList.getCurrentIndex();
            boolean isKeepWebPage = false;
            // Index of the failed url in the history, 0 when it is not there
            int i = 0;
            // Linear search from index 0, where the first matching entry wins. A miss resets i to
            // 0, so a url at index 0 and a url not in history are treated alike.
            while (true) {
                if (i >= size) {
                    i = 0;
                    break;
                }
                if (TextUtils.equals(this.this$2.val$s, copyBackForwardList.getItemAtIndex(i).getUrl())) {
                    break;
                }
                i++;
            }
            // The page is kept only when the failed url has an entry before it and the current
            // index is at or past it. For example, size 4 with the url at index 2 and current
            // index 3 gives true, while the url at index 0 gives false.
            if (i != 0 && currentIndex >= i) {
                isKeepWebPage = true;
            }
            // Code 3 takes the domain error path and installs the hook handler that controls the
            // next back press. Other codes leave the hook handler unchanged here.
            if (this.val$code == 3) {
                ((SwanAppWebViewWidget.WebViewWidgetClient) this.this$2.this$1).this$0.getDomainErrorView().showErrorView(this.this$2.val$s);
                ((SwanAppWebViewWidget.WebViewWidgetClient) this.this$2.this$1).this$0.getWebView().setOnWebViewHookHandler(new SwanAppWebViewWidget$WebViewWidgetClient$1$1$1(this, isKeepWebPage));
            } else {
                ((SwanAppWebViewWidget.WebViewWidgetClient) this.this$2.this$1).this$0.showNetworkErrorView(this.this$2.val$s, isKeepWebPage);
            }
            // Worked example: current index 3 and failed url at index 2 give a step of -(3 - 2 +
            // 1) = -2, which lands on index 1, the entry just before the failed url.
            if (isKeepWebPage) {
                // Go back to the page before the failed url
                this.this$2.val$bdSailorWebView.goBackOrForward(-((currentIndex - i) + 1));
            } else {
                // Without a page to keep, the view jumps back to index 0, the oldest entry, and
                // then clearView is called on it.
                this.this$2.val$bdSailorWebView.goBackOrForward(-currentIndex);
                this.this$2.val$bdSailorWebView.clearView();
            }
        }
    }
}
