/*
 * Finds, by reflection, a factory class whose name is held in a HeytapUtil constant, and that
 * class's no-argument getProvider method, for callers of IOEMWebViewFactory.
 * getWebViewProviderMethod builds on getWebViewFactory: it calls it once to test for null and
 * again to look up the method. Both methods log a warning and return null when a lookup fails, and
 * print the stack trace when SwanAppLibConfig.DEBUG is on. The static $ic interceptor can supply
 * either result instead.
 */
package com.baidu.swan.cookiesync.impl;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.cookieadapter.utils.HeytapUtil;
import com.baidu.swan.cookiesync.ioc.IOEMWebViewFactory;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;

public class OppoWebViewFactoryImpl implements IOEMWebViewFactory {
    /**
     * The method is looked up with getDeclaredMethod, so only a method declared on the factory
     * class itself matches, not an inherited one.
     */
    public static final String GET_PROVIDER_METHOD = "getProvider";
    public static Interceptable $ic = null;
    public static final String TAG = "OppoWebViewFactoryImpl";
    public transient FieldHolder $fh;

    public OppoWebViewFactoryImpl() {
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
    public Class getWebViewFactory() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV;
        // Stays null if Class.forName fails, and that null is what the caller receives.
        Class<?> cls = null;
        if (interceptable != null) {
            invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Class) invokeV.objValue;
            }
        }
        try {
            cls = Class.forName(HeytapUtil.STR_BY_BASE64_OPPO_WEBVIEW_FACTORY);
        } catch (ClassNotFoundException e) {
            if (SwanAppLibConfig.DEBUG) {
                e.printStackTrace();
            }
            SwanAppLog.w(TAG, "catch: " + e.getMessage());
        }
        return cls;
    }

    @Override
    public Method getWebViewProviderMethod() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV;
        if (interceptable != null) {
            invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (Method) invokeV.objValue;
            }
        }
        // Each call to getWebViewFactory repeats the Class.forName lookup and its warning. A
        // missing class yields null here without reaching the inner catch.
        if (getWebViewFactory() != null) {
            try {
                return getWebViewFactory().getDeclaredMethod(GET_PROVIDER_METHOD, new Class[0]);
            } catch (Exception e) {
                if (SwanAppLibConfig.DEBUG) {
                    e.printStackTrace();
                }
                SwanAppLog.w(TAG, "catch: " + e.getMessage());
            }
        }
        return null;
    }
}
