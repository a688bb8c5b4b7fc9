/*
 * OkHttp interceptor that lets a single request override the connect, read and write timeouts
 * through its okHttpTimeOut header, read as milliseconds. The header stays on the request that is
 * sent onward. Requests without a usable value go through with the client's own timeouts.
 */
package com.baidu.crm.okhttp.interceptor;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.NullCheckUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TimeOutInterceptor implements Interceptor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TimeOutInterceptor() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superSkipCheckFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, chain)) != null) {
            return (Response) invokeL.objValue;
        }
        NullCheckUtils.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        try {
            // per-request timeout in milliseconds, taken from the request header
            int timeOut = NumberUtils.parserInt(request.header("okHttpTimeOut"));
            // Only a positive value changes the timeouts; for example, the header "5000" gives 5
            // seconds for connect, read and write alike.
            if (timeOut > 0) {
                return chain.withConnectTimeout(timeOut, TimeUnit.MILLISECONDS).withReadTimeout(timeOut, TimeUnit.MILLISECONDS).withWriteTimeout(timeOut, TimeUnit.MILLISECONDS).proceed(request);
            }
        } catch (IOException e) {
            // Network I/O failures are rethrown as they are and are not retried with the default
            // timeouts.
            throw e;
        } catch (Exception e) {
            // Any other exception, whether from parsing the header or from the chain, is printed,
            // and the request then goes through the plain proceed below with the client's
            // timeouts.
            e.printStackTrace();
        }
        return chain.proceed(request);
    }
}
