/*
 * Carries one integer, isBetter, mapped by @Properties to the key is_better, for the walking part
 * of a bus route plan. The getter and setter defer to the interceptor in $ic when one is
 * installed, and otherwise read or write the field directly.
 */
package com.baidu.mapapi.search.route.v2.bus.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class BusRoutePlanWalk extends BaseParams implements Serializable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Defaults to 0 when never set, and nothing here limits its range.
     */
    @Properties(name = "is_better")
    public int isBetter;

    public BusRoutePlanWalk() {
        super();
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

    public int getIsBetter() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // Takes intValue rather than objValue from the intercept result because the field is an
        // int. Without an interceptor result, isBetter is returned as stored.
        return invokeV != null ? invokeV.intValue : isBetter;
    }

    public void setIsBetter(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048577, this, i) != null) {
            return;
        }
        this.isBetter = i;
    }
}
