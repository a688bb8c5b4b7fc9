/*
 * Supplies String-keyed maps of API modules for the V8 side and the WebView side, for a given
 * ISwanApiContext. DefaultSwanAppCalendarImpl returns null for both unless the interceptor in $ic
 * returns a result, so callers must handle a null map.
 */
package com.baidu.swan.apps.ioc.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

public interface ISwanAppCalendar {

    /**
     * Fallback implementation: each getter passes the context to the interceptor under its own id
     * and otherwise returns null.
     */
    class DefaultSwanAppCalendarImpl implements ISwanAppCalendar {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public DefaultSwanAppCalendarImpl() {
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
        @Nullable
        public Map<String, Object> getV8ApiModules(@NonNull ISwanApiContext iSwanApiContext) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, iSwanApiContext);
                if (result != null) {
                    // The interceptor's objValue is cast to a raw Map, an unchecked conversion to
                    // Map<String, Object>. A wrong key or value type therefore surfaces only where
                    // an entry is read.
                    return (Map) result.objValue;
                }
            }
            return null;
        }

        @Override
        @Nullable
        public Map<String, Object> getWebviewApiModules(@NonNull ISwanApiContext iSwanApiContext) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048577, this, iSwanApiContext);
                if (result != null) {
                    return (Map) result.objValue;
                }
            }
            return null;
        }
    }

    @Nullable
    Map<String, Object> getV8ApiModules(@NonNull ISwanApiContext iSwanApiContext);

    @Nullable
    Map<String, Object> getWebviewApiModules(@NonNull ISwanApiContext iSwanApiContext);
}
