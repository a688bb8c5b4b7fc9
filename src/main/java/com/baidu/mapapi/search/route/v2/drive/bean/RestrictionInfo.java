/*
 * Pairs an int status with a text description, each bound to a @Properties key. Every accessor
 * lets a non-null result from the static $ic hook replace its normal read, or skip its normal
 * write, of the field.
 */
package com.baidu.mapapi.search.route.v2.drive.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RestrictionInfo extends BaseParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @Properties(name = "desc")
    public String desc;
    @Properties(name = "status")
    public int status;

    /**
     * Does nothing unless $ic is set and marks bit 1 of the context flag, in which case $ic runs
     * the body for this object. Fields start as null and 0.
     */
    public RestrictionInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlags = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public String getDesc() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null)) ? this.desc : (String) invokeV.objValue;
    }

    /**
     * Reads the replacement from intValue when $ic answers. An unset status reads as 0.
     */
    public int getStatus() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null)) ? this.status : invokeV.intValue;
    }

    public void setDesc(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, str) != null) {
            return;
        }
        this.desc = str;
    }

    /**
     * A non-null result from invokeI leaves status unchanged. Otherwise the value is stored with
     * no range check.
     */
    public void setStatus(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048579, this, i) != null) {
            return;
        }
        this.status = i;
    }
}
