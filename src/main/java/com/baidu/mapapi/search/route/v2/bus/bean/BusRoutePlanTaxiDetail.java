/*
 * Holds the four taxi fare values of a bus route plan (description, per-kilometre price, starting
 * price and total price) as serializable strings, and each @Properties name gives the external key
 * a field maps to. Every getter and setter first checks the static interceptor $ic. When $ic is
 * set and returns a result, that result replaces the field read or the write is skipped. When $ic
 * is null, the methods act as plain field accessors.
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

public class BusRoutePlanTaxiDetail extends BaseParams implements Serializable {

    public static Interceptable $ic;
    /**
     * $fh is transient, so Java serialization skips it while the four fare fields are written.
     */
    public transient FieldHolder $fh;

    @Properties(name = "desc")
    public String description;
    @Properties(name = "km_price")
    public String kmPrice;
    @Properties(name = "start_price")
    public String startPrice;
    @Properties(name = "total_price")
    public String totalPrice;

    /**
     * BaseParams is initialised first. If $ic is set and the init context reports bit 1 of its
     * flag, the interceptor runs the init body with this object as thisArg and the constructor
     * returns early.
     */
    public BusRoutePlanTaxiDetail() {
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

    public String getDesc() {
        Interceptable interceptable = $ic;
        // With no interceptor or a null result, the getter falls back to the field, so a
        // description never set comes back as null.
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        return invokeV != null ? (String) invokeV.objValue : description;
    }

    public String getKmPrice() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048577, this) : null;
        return invokeV != null ? (String) invokeV.objValue : kmPrice;
    }

    public String getStartPrice() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048578, this) : null;
        return invokeV != null ? (String) invokeV.objValue : startPrice;
    }

    public String getTotalPrice() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048579, this) : null;
        return invokeV != null ? (String) invokeV.objValue : totalPrice;
    }

    public void setDesc(String str) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor took the call, so the field keeps
        // its old value. Fares stay strings and are neither parsed nor checked here.
        if (interceptable != null && interceptable.invokeL(1048580, this, str) != null) {
            return;
        }
        this.description = str;
    }

    public void setKmPrice(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, str) != null) {
            return;
        }
        this.kmPrice = str;
    }

    public void setStartPrice(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, str) != null) {
            return;
        }
        this.startPrice = str;
    }

    public void setTotalPrice(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048583, this, str) != null) {
            return;
        }
        this.totalPrice = str;
    }
}
