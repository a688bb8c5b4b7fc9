/*
 * Describes one station within a bus route plan: its name, its uid, a type code, a fuzzy string
 * and a raw two-number location list. Most accessors are plain reads and writes of the public
 * fields behind the static Interceptable $ic hook. getStationLocation instead builds a LatLng from
 * the list and may change its coordinate system according to the SDK-wide setting in
 * SDKInitializer. The raw list can only be reached through the field and setStationLocation.
 */
package com.baidu.mapapi.search.route.v2.bus.bean;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class BusRoutePlanStation extends BaseParams implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Properties(name = "fuzzy")
    public String fuzzy;
    /**
     * Raw coordinate pair. getStationLocation reads index 0 as longitude and index 1 as latitude,
     * and ignores any further entries.
     */
    @Properties(name = "station_location")
    public List<Double> stationLocation;
    @Properties(name = "station_name")
    public String stationName;
    @Properties(name = "station_uid")
    public String stationUid;
    @Properties(name = "type")
    public int type;

    /**
     * If $ic is present and flags bit 1, the hook runs the constructor body and construction
     * returns early.
     */
    public BusRoutePlanStation() {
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

    public String getFuzzy() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        return this.fuzzy;
    }

    /**
     * Builds a fresh LatLng on every call, so the result follows the current global coordinate
     * type rather than a cached value.
     */
    public LatLng getStationLocation() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (LatLng) invokeV.objValue;
        }
        List<Double> list = this.stationLocation;
        // A null list, or one with fewer than two numbers, yields null instead of an
        // IndexOutOfBoundsException. For example, [116.4] returns null, while [116.4, 39.9] gives
        // latitude 39.9 and longitude 116.4.
        if (list == null || list.size() < 2) {
            return null;
        }
        // stored as [longitude, latitude]
        LatLng latLng = new LatLng(this.stationLocation.get(1).doubleValue(), this.stationLocation.get(0).doubleValue());
        // When SDKInitializer reports CoordType.GCJ02, the point is converted with
        // CoordTrans.baiduToGcj; for any other type the stored values are returned as they are.
        return SDKInitializer.getCoordType() == CoordType.GCJ02 ? CoordTrans.baiduToGcj(latLng) : latLng;
    }

    public String getStationName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        return this.stationName;
    }

    public String getStationUid() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (String) invokeV.objValue;
        }
        return this.stationUid;
    }

    /**
     * The type code is returned as stored; this class enforces no range on it.
     */
    public int getType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return invokeV.intValue;
        }
        return this.type;
    }

    public void setFuzzy(String fuzzy) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, fuzzy) != null) {
            return;
        }
        this.fuzzy = fuzzy;
    }

    /**
     * Keeps the list by reference, so the caller's later edits to it change what
     * getStationLocation returns.
     */
    public void setStationLocation(List<Double> stationLocation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, stationLocation) != null) {
            return;
        }
        this.stationLocation = stationLocation;
    }

    public void setStationName(String stationName) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048583, this, stationName) != null) {
            return;
        }
        this.stationName = stationName;
    }

    public void setStationUid(String stationUid) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048584, this, stationUid) != null) {
            return;
        }
        this.stationUid = stationUid;
    }

    public void setType(int type) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048585, this, type) != null) {
            return;
        }
        this.type = type;
    }
}
