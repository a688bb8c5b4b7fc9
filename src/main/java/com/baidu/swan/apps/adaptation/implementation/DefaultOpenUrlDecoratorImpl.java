/*
 * Default URL decorator that returns the given url unchanged and ignores params. The static $ic
 * interceptor can override it: a non-null result's objValue is used as the decorated url.
 */
package com.baidu.swan.apps.adaptation.implementation;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.IOpenUrlDecorator;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class DefaultOpenUrlDecoratorImpl implements IOpenUrlDecorator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultOpenUrlDecoratorImpl() {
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
    public String appendBackParams(@NonNull String url, JSONObject params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both arguments are handed to the interceptor; a null result falls through to the
            // default below.
            InterceptResult result = interceptable.invokeLL(1048576, this, url, params);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The same String instance comes back and params is never read, so a null or empty params
        // gives the same result as any other.
        return url;
    }
}
