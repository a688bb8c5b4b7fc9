/*
 * Holds two shared lookup tables as static fields built once during class initialization: host
 * addresses and path prefixes, keyed by the same integers. The static block first lets the
 * interceptor runtime claim initialization. If the runtime claims it, both tables are left null,
 * so readers of hostUrls and pathUrls must expect null in that case.
 */
package com.baidu.platform.domain;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

public class UrlConfig {
    public static final Map<Integer, String> hostUrls;
    public static final Map<Integer, String> pathUrls;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // Set when the hotfix runtime takes over class initialization
        boolean skipInit = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(227513879, "Lcom/baidu/platform/domain/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of flags means the runtime performed initialization itself;
                // invokePostClinit then runs and the default tables below are not built.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(227513879, "Lcom/baidu/platform/domain/a;");
                    skipInit = true;
                }
            }
        }
        // Each final field must be assigned exactly once on every path, hence the explicit nulls
        // in the branch that skips building the tables.
        if (skipInit) {
            hostUrls = null;
            pathUrls = null;
        } else {
            hostUrls = new HostUrlMap();
            pathUrls = new PathUrlMap();
        }
    }
}
