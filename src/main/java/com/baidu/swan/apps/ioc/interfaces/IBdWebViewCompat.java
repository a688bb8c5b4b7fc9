/*
 * Abstracts a single WebView query: whether a touch event was consumed by the WebView. Default is
 * a shared instance reached through Default.get. Its check compares the WebView's touch mode with
 * 6 unless the interceptor in $ic answers first.
 */
package com.baidu.swan.apps.ioc.interfaces;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.WebView;

public interface IBdWebViewCompat {

    final class Default implements IBdWebViewCompat {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Private, so instances come only from Holder.INSTANCE or from an object the interceptor
         * returns.
         */
        private Default() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        // Lazily created singleton holder.
        public interface Holder {
            Default INSTANCE = new Default();
        }

        /**
         * Static method, so the interceptor is called with a null receiver. A non-null result
         * replaces the shared holder instance for this call.
         */
        public static Default get() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(65538, null);
                if (result != null) {
                    return (Default) result.objValue;
                }
            }
            return Holder.INSTANCE;
        }

        @Override
        public boolean hasTouchEventConsumedByWebView(WebView webView) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, webView);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            // Every touch mode other than 6 counts as consumed: mode 6 gives false and mode 0
            // gives true. A null webView throws NullPointerException here.
            return 6 != webView.getTouchMode();
        }
    }

    boolean hasTouchEventConsumedByWebView(WebView webView);
}
