/*
 * Keeps a string id in a JsonCache built on a future SharedPreferences, passing the name
 * "events_distinct_id" and an IdProvider that returns strings unchanged on load and store and
 * creates a random UUID string. The interception decision has to be made before super() runs. So
 * the public constructor calls the static interceptInit and forwards the resulting context to a
 * private constructor. That constructor feeds super either the interceptor's arguments or the
 * defaults, then lets the interceptor run the init body.
 */
package com.baidu.newbridge;

import android.content.SharedPreferences;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.UUID;
import java.util.concurrent.Future;

public class DistinctIdStorage extends JsonCache<String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DistinctIdStorage(Future<SharedPreferences> sharedPreferencesFuture) {
        // Java allows no statement before this(...), so interception happens inside an argument
        // expression, which is evaluated before the superclass constructor runs.
        this(sharedPreferencesFuture, interceptInit(sharedPreferencesFuture));
    }

    // A non-null context means the interceptor supplied the super constructor arguments.
    private DistinctIdStorage(Future<SharedPreferences> sharedPreferencesFuture, InitContext context) {
        super(context != null ? (Future) context.callArgs[0] : sharedPreferencesFuture,
                context != null ? (String) context.callArgs[1] : "events_distinct_id",
                context != null ? (JsonCache.Creator) context.callArgs[2] : new IdProvider());
        // context is non-null only when interceptInit found $ic set and bit 1 of the flag on, so
        // $ic is set here as well.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
        }
    }

    private static InitContext interceptInit(Future<SharedPreferences> sharedPreferencesFuture) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = sharedPreferencesFuture;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return context;
            }
        }
        // null tells the private constructor to use the default super arguments and skip the init
        // body.
        return null;
    }

    /**
     * Creator for plain strings: load and store return their argument, so null in gives null out.
     */
    public static class IdProvider implements JsonCache.Creator<String> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public IdProvider() {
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
        public String load(String entry) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048578, this, entry);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            return entry;
        }

        @Override
        public String store(String data) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048580, this, data);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            return data;
        }

        @Override
        public String create() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048577, this);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            // UUID.randomUUID gives a version 4 UUID, and toString yields its 36-character
            // hyphenated form.
            return UUID.randomUUID().toString();
        }
    }
}
