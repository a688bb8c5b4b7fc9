/*
 * Builds an HTTP/1.1 request line, made of the method, a space, the target, a space and the
 * version, for a request sent through a given proxy type. The target is the full URL when
 * shouldUseAbsoluteForm says so. Otherwise it is the path plus any query, as built by requestPath.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.duxiaoman.okhttp3.HttpUrl;
import com.duxiaoman.okhttp3.Request;

import java.net.Proxy;

public final class HttpRequestLine {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String buildRequestLine(Request request, Proxy.Type type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65536, null, request, type);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(request.method()).append(' ');
        if (shouldUseAbsoluteForm(request, type)) {
            sb.append(request.url());
        } else {
            sb.append(requestPath(request.url()));
        }
        sb.append(" HTTP/1.1");
        return sb.toString();
    }

    public static boolean shouldUseAbsoluteForm(Request request, Proxy.Type type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, request, type);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Absolute form is used only for plain http through an HTTP proxy, while https through a
        // proxy or any direct connection uses the path. For example, a direct GET for path /a with
        // query b=1 gives GET /a?b=1 HTTP/1.1.
        return !request.isHttps() && type == Proxy.Type.HTTP;
    }

    public static String requestPath(HttpUrl url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, url);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // A null query yields the bare path, so no trailing question mark appears.
        return query != null ? path + '?' + query : path;
    }
}
