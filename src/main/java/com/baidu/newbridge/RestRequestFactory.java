/*
 * Hands out one shared factory that builds REST requests over an HttpURLConnection stack.
 * getInstance creates the instance lazily under a class-level lock. Each createRequest call wires
 * a connection configuration, a RestHttpNetwork and a RestUrlConnectionRequest together. The
 * interceptor $ic can supply either result instead.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.dxmpay.apollon.restnet.RestMultipartEntity;
import com.dxmpay.apollon.restnet.RestNameValuePair;
import com.dxmpay.apollon.restnet.http.HttpDefines$HttpMethod;
import com.dxmpay.apollon.restnet.rest.RestHttpNetwork;
import com.dxmpay.apollon.restnet.rest.httpurlconnection.RestUrlConnectionRequest;

import java.util.List;

public class RestRequestFactory {
    public static Interceptable $ic;
    /**
     * Written and read only inside the class lock in getInstance, so concurrent first calls all
     * receive the same object.
     */
    public static RestRequestFactory instance;
    public transient FieldHolder $fh;

    public RestRequestFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public static RestRequestFactory getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65537, null);
            if (invokeV != null) {
                return (RestRequestFactory) invokeV.objValue;
            }
        }
        RestRequestFactory factory;
        // The lock is taken on every call, not only the first, which also makes the read of
        // instance visible across threads.
        synchronized (RestRequestFactory.class) {
            if (instance == null) {
                instance = new RestRequestFactory();
            }
            factory = instance;
        }
        return factory;
    }

    /**
     * context, networkName and enabled configure the connection object, and url, method, params,
     * entity and extra go to RestUrlConnectionRequest. Each call builds a new request, network and
     * connection object, and none of them is reused.
     */
    public com.dxmpay.apollon.restnet.rest.b createRequest(Context context, String name, String networkName, String url, HttpDefines$HttpMethod method, List<RestNameValuePair> params, RestMultipartEntity entity, String extra, boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{context, name, networkName, url, method, params, entity, extra, Boolean.valueOf(enabled)});
            if (invokeCommon != null) {
                return (com.dxmpay.apollon.restnet.rest.b) invokeCommon.objValue;
            }
        }
        return new RestUrlConnectionRequest(new RestHttpNetwork(new com.dxmpay.apollon.restnet.rest.httpurlconnection.b(context, networkName, enabled)), url, method, params, entity, extra);
    }
}
