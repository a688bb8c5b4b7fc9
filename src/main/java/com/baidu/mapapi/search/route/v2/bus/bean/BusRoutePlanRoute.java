/*
 * Represents one candidate route in a bus route plan answer as a list of BusRoutePlanLegs, and
 * sits in the routes list of BusRoutePlanResult. The getter and setter first let the static
 * Interceptable $ic handle the call. They touch the legs field only when $ic is null or returns
 * null.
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
import java.util.List;

public class BusRoutePlanRoute extends BaseParams implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Properties(name = "legs")
    public List<BusRoutePlanLegs> legs;

    /**
     * If $ic is present and flags bit 1, the hook runs the constructor body and construction
     * returns early.
     */
    public BusRoutePlanRoute() {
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

    /**
     * Returns the stored list reference, which is null when legs was never set.
     */
    public List<BusRoutePlanLegs> getLegs() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (List) invokeV.objValue;
        }
        return this.legs;
    }

    public void setLegs(List<BusRoutePlanLegs> legs) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, legs) != null) {
            return;
        }
        this.legs = legs;
    }
}
