/*
 * Tells whether a given Context is the search result screen, through one INSTANCE built when the
 * class initializes. The constructor and the method first offer the call to the static $ic
 * interceptor; when it returns a non-null result, that result replaces the body.
 */
package com.baidu.newbridge.company.util;

import android.content.Context;

import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ExperimentUtil {
    public static final ExperimentUtil INSTANCE;
    /**
     * Set from the class-initializer hook when that hook supplies an interceptor; while it is
     * null, each method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        boolean skipInit = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(-1923804075, "Lcom/baidu/newbridge/company/util/ExperimentUtil;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Flag bit 1 marks the initializer as handled by the hook, which is then told so
                // through invokePostClinit.
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1923804075, "Lcom/baidu/newbridge/company/util/ExperimentUtil;");
                    skipInit = true;
                }
            }
        }
        // an intercepted class initializer skips creating the instance
        INSTANCE = skipInit ? null : new ExperimentUtil();
    }

    private ExperimentUtil() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The hook fills in the flag; when bit 1 is set, it runs the constructor body itself
            // with thisArg bound to the new object.
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public final boolean isNewSearch(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, context)) != null) {
            return invokeL.booleanValue;
        }
        // instanceof is false for null, so a null Context yields false, while any subclass of
        // SearchResultActivity counts as true.
        return context instanceof SearchResultActivity;
    }
}
