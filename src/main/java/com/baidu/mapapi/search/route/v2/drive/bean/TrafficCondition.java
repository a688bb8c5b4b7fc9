/*
 * Describes one traffic segment with a double distance, an int geoCnt and an int status. Each
 * value is read and written through accessors that first defer to the static $ic hook. The fields
 * are used directly only when the hook is null or returns null.
 */
package com.baidu.mapapi.search.route.v2.drive.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TrafficCondition extends BaseParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @Properties(name = "distance")
    public double distance;
    @Properties(name = "geo_cnt")
    public int geoCnt;
    @Properties(name = "status")
    public int status;

    /**
     * Lets $ic run initialisation when it is set and sets bit 1 of the context flag. Otherwise the
     * fields stay at 0.
     */
    public TrafficCondition() {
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

    public double getDistance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The replacement comes from doubleValue, matching the field's type. This is the only
        // getter in these classes that returns a double.
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null)) ? this.distance : invokeV.doubleValue;
    }

    public int getGeoCnt() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null)) ? this.geoCnt : invokeV.intValue;
    }

    public int getStatus() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null)) ? this.status : invokeV.intValue;
    }

    /**
     * The double is boxed with Double.valueOf into an Object array and passed through
     * invokeCommon, not invokeI or invokeL. A non-null result skips the store.
     */
    public void setDistance(double d) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048579, this, new Object[]{Double.valueOf(d)}) != null) {
            return;
        }
        this.distance = d;
    }

    /**
     * Int setter using invokeI. The value is stored with no check that it is non-negative.
     */
    public void setGeoCnt(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048580, this, i) != null) {
            return;
        }
        this.geoCnt = i;
    }

    /**
     * Same pattern as setGeoCnt. A non-null result from $ic leaves status unchanged.
     */
    public void setStatus(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048581, this, i) != null) {
            return;
        }
        this.status = i;
    }
}
