/*
 * OkHttp interceptor that logs each request's method, URL and headers under the tag OkHttpRequest,
 * passes the request down the chain, and then logs the elapsed milliseconds and the response body.
 * The body is read through peekBody, so the Response handed back to callers keeps its body unread.
 * When a response already exists, a failure while logging never fails the call.
 */
package com.baidu.crm.okhttp.interceptor;

import com.baidu.crm.utils.log.LogUtil;
import com.baidu.newbridge.NullCheckUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoggingInfoInterceptor implements Interceptor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LoggingInfoInterceptor() {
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
        // A non-null result from the $ic hook replaces the whole interception, including the null
        // check below.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, chain)) != null) {
            return (Response) invokeL.objValue;
        }
        NullCheckUtils.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Response response = null;
        try {
            // The start time is taken before the request is logged, so the reported time covers
            // that logging as well as the network call.
            long startTime = System.currentTimeMillis();
            StringBuilder requestLog = new StringBuilder().append("发送请求:").append(request.method()).append("    ").append(request.url()).append("/*\n");
            Headers headers = request.headers();
            LogUtil.d("OkHttpRequest", requestLog.append(headers).append("*/").toString());
            response = chain.proceed(request);
            // peekBody copies at most 1048576 bytes (1 MiB) without consuming the original body; a
            // 3 MiB body is logged cut to its first 1 MiB.
            ResponseBody peekBody = response.peekBody(1048576L);
            StringBuilder sb = new StringBuilder();
            StringBuilder responseLog = new StringBuilder().append("接收响应: 时间 : ").append(System.currentTimeMillis() - startTime).append("/*\n data: ");
            LogUtil.d("OkHttpRequest", sb.append(responseLog.append(peekBody.string()).append("*/").toString()).toString());
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            if (response != null) {
                return response;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            // The only checked exception the try block can throw is IOException, so this cast
            // holds for every non-runtime exception.
            throw (IOException) e;
        }
    }
}
