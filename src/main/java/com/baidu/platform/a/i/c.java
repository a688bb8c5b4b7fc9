/*
 * Builds the single url parameter for a POI-detail share request from a PoiDetailShareURLOption
 * and picks the request address from the domain object. The constructor fills the parameter, and
 * a(domain) supplies the address.
 */
package com.baidu.platform.a.i;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class c extends com.baidu.platform.base.c {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public c(PoiDetailShareURLOption poiDetailShareURLOption) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = poiDetailShareURLOption;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlags = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        a(poiDetailShareURLOption);
    }

    private void a(PoiDetailShareURLOption poiDetailShareURLOption) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65537, this, poiDetailShareURLOption) == null) {
            // The POI uid sits between pid= and the fixed suffix, so uid "abc" yields
            // ...pid=abc&smsf=3. Java concatenation turns a null uid into the text "null".
            String str = "https://wapmap.baidu.com/s?tn=Detail&pid=" + poiDetailShareURLOption.mUid + "&smsf=3";
            // Device info from HttpClient.getPhoneInfo() is appended straight after the suffix,
            // with no separator added here.
            d_3.a("url", str + HttpClient.getPhoneInfo());
            b(false);
            a(false);
        }
    }

    @Override
    public String a(com.baidu.platform.domain.c domain) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, domain);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Returns domain.n() unless the interceptor supplies a result.
        return domain.n();
    }
}
