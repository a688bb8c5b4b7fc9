/*
 * Builds the query parameters for a location-share URL request from a LocationShareURLOption and
 * picks the request address from the domain object. The constructor fills the parameters once, and
 * a(domain) supplies the address.
 */
package com.baidu.platform.a.i;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.platform.comapi.basestruct.Point;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class b extends com.baidu.platform.base.c {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public b(LocationShareURLOption locationShareURLOption) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = locationShareURLOption;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlags = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Parameters are filled here unless the interceptor has taken over construction.
        a(locationShareURLOption);
    }

    private void a(LocationShareURLOption locationShareURLOption) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65537, this, locationShareURLOption) == null) {
            d_3.a("qt", "cs");
            Point ll2point = CoordUtil.ll2point(locationShareURLOption.mLocation);
            // The location is projected to a plane point and sent as "x|y", so x 100 and y 200
            // give "100|200".
            d_3.a("geo", ll2point.x + "|" + ll2point.y);
            // Name and snippet are passed through unchanged.
            d_3.a("t", locationShareURLOption.mName);
            d_3.a("cnt", locationShareURLOption.mSnippet);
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
        // The address comes from domain.l() unless the interceptor returns a result first.
        return domain.l();
    }
}
