/*
 * Implements IWiseCookieAdapter by delegating to OppoWebViewRefAdapterImpl's
 * getCookieInOEMHostWebView and storeCookieInOEMHostWebView. A fresh delegate is created on every
 * call. As in the other adapters, the static $ic interceptor is consulted first, and its non-null
 * result replaces the body.
 */
package com.baidu.swan.cookiesync.impl;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.cookieadapter.impl.OppoWebViewRefAdapterImpl;
import com.baidu.swan.cookiesync.ioc.IWiseCookieAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public final class OppoWiseCookieAdapter implements IWiseCookieAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public OppoWiseCookieAdapter() {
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

    @Override
    public String getCookie(String domain) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, domain)) != null) {
            return (String) invokeL.objValue;
        }
        // domain is null-checked but never passed on, because the delegate's getter takes no
        // argument. The string returned therefore does not depend on which domain was asked for.
        Intrinsics.checkNotNullParameter(domain, "domain");
        OppoWebViewRefAdapterImpl OppoWebViewRefAdapterImpl = new OppoWebViewRefAdapterImpl();
        String cookieInOEMHostWebView = OppoWebViewRefAdapterImpl.getCookieInOEMHostWebView();
        // Throws if the delegate returned null, so a returned value is never null.
        Intrinsics.checkNotNullExpressionValue(cookieInOEMHostWebView, "OppoWebViewRefAdapterImpl().cookieInOEMHostWebView");
        return cookieInOEMHostWebView;
    }

    @Override
    public void storeCookie(String name, List<String> data) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeLL(1048577, this, name, data) == null)) {
            return;
        }
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        // name and data are passed through unchanged. Both must be non-null, or the checks above
        // throw first.
        new OppoWebViewRefAdapterImpl().storeCookieInOEMHostWebView(name, data);
    }
}
