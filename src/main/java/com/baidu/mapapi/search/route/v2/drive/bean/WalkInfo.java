/*
 * Records a walking leg as an int distance, a pts string and a routeMd5 string.
 * DriveRouteSearchResult holds lists of these for the walks before and after the drive. Each
 * accessor first defers to the static $ic hook and otherwise reads or writes its field directly.
 */
package com.baidu.mapapi.search.route.v2.drive.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WalkInfo extends BaseParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @Properties(name = "distance")
    public int distance;
    /**
     * Kept as a raw string. Unlike DriveRouteStep.getPath, nothing in this class parses it into
     * points.
     */
    @Properties(name = "pts")
    public String pts;
    /**
     * Stored and returned unchanged. This class computes no hash and does not check this value
     * against pts.
     */
    @Properties(name = "route_md5")
    public String routeMd5;

    /**
     * Lets $ic take over initialisation when it is set and sets bit 1 of the context flag.
     * Otherwise fields start as 0 and null.
     */
    public WalkInfo() {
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

    /**
     * Reads from intValue when $ic answers. An unset distance reads as 0.
     */
    public int getDistance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null)) ? this.distance : invokeV.intValue;
    }

    public String getPts() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null)) ? this.pts : (String) invokeV.objValue;
    }

    /**
     * Returns whatever string was last stored, or null if none was, unless $ic supplies a value.
     */
    public String getRouteMd5() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null)) ? this.routeMd5 : (String) invokeV.objValue;
    }

    public void setDistance(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048579, this, i) != null) {
            return;
        }
        this.distance = i;
    }

    public void setPts(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, str) != null) {
            return;
        }
        this.pts = str;
    }

    /**
     * A non-null result from $ic leaves the old value in place. Otherwise the string is stored as
     * given, null included.
     */
    public void setRouteMd5(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, str) != null) {
            return;
        }
        this.routeMd5 = str;
    }
}
