/*
 * Implements IWiseCookieAdapter by handing both reads and writes to a new RealCookieManager
 * created on each call, so the adapter itself holds no cookie state. Each method first offers the
 * call to the static $ic interceptor. A non-null result from $ic replaces the normal body. The
 * null-checked delegation runs only when $ic is null or returns null.
 */
package com.baidu.swan.cookiesync.impl;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.cookie.RealCookieManager;
import com.baidu.swan.cookiesync.ioc.IWiseCookieAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public final class DefaultWiseCookieAdapter implements IWiseCookieAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultWiseCookieAdapter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When $ic is set, construction is reported to it. If bit 1 of the returned flag is
            // set, $ic also runs the constructor body and the constructor returns early. With $ic
            // null the constructor does nothing.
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
        Intrinsics.checkNotNullParameter(domain, "domain");
        RealCookieManager manager = new RealCookieManager();
        String cookie = manager.getCookie(domain);
        // This check throws if the manager returned null, so any value this method returns is
        // non-null.
        Intrinsics.checkNotNullExpressionValue(cookie, "manager.getCookie(domain)");
        return cookie;
    }

    @Override
    public void storeCookie(String name, List<String> data) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeLL(1048577, this, name, data) == null)) {
            return;
        }
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        // Both arguments must be non-null, or the checks above throw before anything is stored.
        new RealCookieManager().storeCookie(name, data);
    }
}
