/*
 * Collects the query parameters for a driving-route request as annotated public fields, each
 * paired through @Properties with its key name. apply copies a DriveRouteOption into these fields:
 * it turns origin, destination and waypoints into lat,lng text, picks the coordinate type from the
 * SDK-wide setting, and skips optional values that are unset or out of range. The getters and
 * setters read and write the same fields directly. Every method first consults the shared static
 * $ic; when it is set and its invoke call returns a non-null result, that result replaces the
 * method's own body. Fields that apply skips keep whatever value they held before.
 */
package com.baidu.mapapi.search.route.v2.drive.bean;

import android.text.TextUtils;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.v2.drive.DriveRouteOption;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * token, sign and timestamp are filled only through their setters, since apply never touches them;
 * output starts as json and changes only through setOutput.
 */
public class DriveRouteParams extends BaseParams {
    /**
     * 起点坐标，格式为纬度,经度
     */
    @Properties(name = "origin")
    public String origin;
    /**
     * 返回值格式，默认json
     */
    @Properties(name = "output")
    public String output = "json";

    /**
     * 终点坐标，格式为纬度,经度
     */
    @Properties(name = "destination")
    public String destination;

    /**
     * 途经点，多个途经点用”|”分隔
     */
    @Properties(name = "waypoints")
    public String waypoints;

    /**
     * 起点uid
     */
    @Properties(name = "origin_uid")
    public String originUid;

    /**
     * 终点uid
     */
    @Properties(name = "destination_uid")
    public String destinationUid;

    /**
     * 途经点uid，多个途经点用”|”分隔
     */
    @Properties(name = "waypoints_uid")
    public String waypointsUid;

    /**
     * 输入坐标类型
     */
    @Properties(name = "coord_type")
    public String coordType;

    /**
     * 返回坐标类型
     */
    @Properties(name = "ret_coordtype")
    public String retCoordtype;


    /**
     * 可选路线数量
     */
    @Properties(name = "alternatives")
    public int alternatives;

    /**
     * 算路策略
     */
    @Properties(name = "tactics")
    public int tactics;

    /**
     * 起点道路类型
     */
    @Properties(name = "origin_road_type")
    public int originRoadType;

    /**
     * GPS方向
     */
    @Properties(name = "gps_direction")
    public int gpsDirection;

    /**
     * 半径
     */
    @Properties(name = "radius")
    public double radius;

    /**
     * 速度
     */
    @Properties(name = "speed")
    public double speed;

    /**
     * 智能算路策略
     */
    @Properties(name = "intelligent_plan")
    public int intelligentPlan;

    /**
     * 步行导引信息
     */
    @Properties(name = "walkinfo")
    public int walkInfo;

    /**
     * 路段信息
     */
    @Properties(name = "steps_info")
    public int stepsInfo;

    /**
     * 起点绑定策略
     */
    @Properties(name = "origin_bind_stategy")
    public int originBindStrategy;

    /**
     * 终点绑定策略
     */
    @Properties(name = "dest_bind_stategy")
    public int destBindStrategy;

    /**
     * 开发者密钥
     */
    @Properties(desc = "开发者密钥", name = "token")
    public String token;

    /**
     * 用户的权限签名，当AK设置为SN校验时，该参数必填SN计算方法
     */
    @Properties(desc = "用户的权限签名，当AK设置为SN校验时，该参数必填SN计算方法", name = "sign")
    public String sign;

    /**
     * 时间戳，与SN配合使用
     */
    @Properties(desc = "时间戳，与SN配合使用", name = "timestamp")
    public Long timestamp;

    /**
     * 车型
     */
    @Properties(name = "cartype")
    public int cartype;

    /**
     * 出发时间
     */
    @Properties(name = "departure_time")
    public Long departureTime;

    /**
     * 扩展出发时间
     */
    @Properties(name = "ext_departure_time")
    public String extDepartureTime;

    /**
     * 期望到达时间
     */
    @Properties(name = "expect_arrival_time")
    public Long expectArrivalTime;

    /**
     * Per-instance holder typed FieldHolder; it is transient, so Java serialization skips it, and
     * no method here reads or writes it.
     */
    public transient FieldHolder $fh;
    /**
     * Static and shared by all instances. While it is null, every getter, setter and apply runs
     * its plain body. When it is set, each method hands it a constant int that is distinct per
     * method, plus its arguments, and defers to any non-null reply.
     */
    public static Interceptable $ic;

    /**
     * Copies a route option into the request fields. A null option, or a non-null reply from $ic,
     * leaves every field as it was. Values are only written, never cleared, so reusing one
     * instance for a second option keeps any field that option leaves unset. For example, an old
     * originUid survives when the new option's uid is empty.
     */
    public void apply(DriveRouteOption driveRouteOption) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the call was handled there, so the whole copy is
        // skipped.
        if (interceptable != null && interceptable.invokeL(1048576, this, driveRouteOption) != null) {
            return;
        }
        if (driveRouteOption == null) {
            return;
        }

        // Null or empty uids are skipped through TextUtils.isEmpty, so a uid set earlier stays in
        // place. The origin uid and the origin coordinate are stored independently, and both may
        // end up filled.
        if (!TextUtils.isEmpty(driveRouteOption.getOriginUid())) {
            this.originUid = driveRouteOption.getOriginUid();
        }
        if (driveRouteOption.getOrigin() != null) {
            // Built by concatenating the two doubles, latitude first: a LatLng of 39.915, 116.404
            // becomes 39.915,116.404.
            this.origin = driveRouteOption.getOrigin().latitude + "," + driveRouteOption.getOrigin().longitude;
        }
        if (!TextUtils.isEmpty(driveRouteOption.getDestinationUid())) {
            this.destinationUid = driveRouteOption.getDestinationUid();
        }
        if (driveRouteOption.getDestination() != null) {
            // Same latitude-first format as the origin; a null destination leaves the field
            // untouched.
            this.destination = driveRouteOption.getDestination().latitude + "," + driveRouteOption.getDestination().longitude;
        }

        // Input and output coordinate types always match and follow the SDK-wide setting read at
        // call time. BD09LL gives bd09ll, and any other CoordType gives gcj02. Changing the SDK
        // setting after apply does not update this instance.
        if (SDKInitializer.getCoordType() == CoordType.BD09LL) {
            this.coordType = "bd09ll";
            this.retCoordtype = "bd09ll";
        } else {
            this.coordType = "gcj02";
            this.retCoordtype = "gcj02";
        }

        // Waypoint uids take precedence. When the uid list has at least one element, the
        // coordinate list is ignored even if it is non-empty, and the waypoints field keeps its
        // previous value.
        if (driveRouteOption.getWaypointsUid() != null && !driveRouteOption.getWaypointsUid().isEmpty()) {
            StringBuilder uidBuilder = new StringBuilder();
            for (int i = 0; i < driveRouteOption.getWaypointsUid().size(); i++) {
                String wayPointUid = driveRouteOption.getWaypointsUid().get(i);
                // Null or empty uids are dropped without leaving a gap, and the separator is added
                // only once the builder already holds text. So the entries a, an empty one, and b
                // yield a|b. A list holding only empty uids yields an empty string, not null.
                if (!TextUtils.isEmpty(wayPointUid)) {
                    if (uidBuilder.length() > 0) {
                        uidBuilder.append("|");
                    }
                    uidBuilder.append(wayPointUid);
                }
            }
            this.waypointsUid = uidBuilder.toString();
        } else if (driveRouteOption.getWaypoints() != null && !driveRouteOption.getWaypoints().isEmpty()) {
            StringBuilder latLongBuilder = new StringBuilder();
            for (int i = 0; i < driveRouteOption.getWaypoints().size(); i++) {
                LatLng wayPoint = driveRouteOption.getWaypoints().get(i);
                // Null points are skipped the same way, so the points (39.9, 116.4), null and
                // (31.2, 121.5) yield 39.9,116.4|31.2,121.5.
                if (wayPoint != null) {
                    if (latLongBuilder.length() > 0) {
                        latLongBuilder.append("|");
                    }
                    latLongBuilder.append(wayPoint.latitude);
                    latLongBuilder.append(",");
                    latLongBuilder.append(wayPoint.longitude);
                }
            }
            this.waypoints = latLongBuilder.toString();
        }

        // Tactics, alternatives and car type are copied unconditionally, so zero or any other
        // value in the option overwrites the field.
        this.tactics = driveRouteOption.getTactics();
        this.alternatives = driveRouteOption.getAlternatives();
        this.cartype = driveRouteOption.getCarType();
        // The plate number is copied only when it is non-empty; otherwise the earlier value, null
        // on a fresh instance, remains.
        if (!TextUtils.isEmpty(driveRouteOption.getPlateNumber())) {
            this.plateNumber = driveRouteOption.getPlateNumber();
        }
        // departureTime stays null, or keeps its earlier value, unless the option's time is
        // positive. getDepartureTime reports null as 0, so an unset time and a time of 0 read the
        // same.
        if (driveRouteOption.getDepartureTime() > 0) {
            this.departureTime = driveRouteOption.getDepartureTime();
        }
        if (!TextUtils.isEmpty(driveRouteOption.getExtDepartureTime())) {
            this.extDepartureTime = driveRouteOption.getExtDepartureTime();
        }
        // Same rule as the departure time: only a positive expected arrival time is boxed and
        // stored.
        if (driveRouteOption.getExpectArrivalTime() > 0) {
            this.expectArrivalTime = driveRouteOption.getExpectArrivalTime();
        }
        // Accepted only within 0 to 359 inclusive. A value of 360 or -1 is ignored, and the field
        // keeps its prior value, which is 0 on a fresh instance.
        if (driveRouteOption.getGpsDirection() >= 0 && driveRouteOption.getGpsDirection() <= 359) {
            this.gpsDirection = driveRouteOption.getGpsDirection();
        }
        // The radius is stored only within 0 to 2000 inclusive, so 2000.0 is kept and 2000.5 is
        // ignored.
        if (driveRouteOption.getRadius() >= 0 && driveRouteOption.getRadius() <= 2000) {
            this.radius = driveRouteOption.getRadius();
        }
        // The speed must be strictly positive; 0 or a negative value leaves the field as it was.
        if (driveRouteOption.getSpeed() > 0) {
            this.speed = driveRouteOption.getSpeed();
        }
        // The remaining integer options are copied as-is with no range check. This includes
        // originBindAoi, whose field is declared below this method.
        this.intelligentPlan = driveRouteOption.getIntelligentPlan();
        this.walkInfo = driveRouteOption.getWalkInfo();
        this.stepsInfo = driveRouteOption.getStepsInfo();
        this.originBindStrategy = driveRouteOption.getOriginBindStrategy();
        this.destBindStrategy = driveRouteOption.getDestBindStrategy();
        this.originRoadType = driveRouteOption.getOriginRoadType();
        this.originBindAoi = driveRouteOption.getOriginBindAoi();
    }

    /**
     * 车牌
     */
    @Properties(name = "plate_number")
    public String plateNumber;

    /**
     * 起点是否绑AOI面引导点
     */
    @Properties(desc = "起点是否绑AOI面引导点", name = "origin_bind_aoi")
    public int originBindAoi;

    /**
     * All fields start at Java defaults except output, which starts as json; the boxed time fields
     * start as null.
     */
    public DriveRouteParams() {
    }

    /**
     * Returns the stored alternatives count, unless $ic supplies a non-null result, whose intValue
     * is returned instead. The other getters follow the same pattern with the matching value type.
     */
    public int getAlternatives() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return alternatives;
    }

    public int getCartype() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return cartype;
    }

    public String getCoordType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return coordType;
    }

    /**
     * Unboxes departureTime and reports null as 0, so a caller cannot tell an unset time from a
     * time of 0. An $ic reply supplies its longValue instead.
     */
    public long getDepartureTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return invokeV.longValue;
            }
        }
        return departureTime == null ? 0L : departureTime;
    }

    /**
     * Returns destBindStrategy, the value written by apply or setDestBindStategy.
     */
    public int getDestBindStategy() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return destBindStrategy;
    }

    /**
     * Returns the lat,lng text built by apply or passed to setDestination; it is null when neither
     * has supplied one.
     */
    public String getDestination() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return destination;
    }

    public String getDestinationUid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048583, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return destinationUid;
    }

    /**
     * Like getDepartureTime, reports a null expectArrivalTime as 0.
     */
    public long getExpectArrivalTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048584, this);
            if (invokeV != null) {
                return invokeV.longValue;
            }
        }
        return expectArrivalTime == null ? 0L : expectArrivalTime;
    }

    /**
     * Returned as stored. apply copies it only when non-empty, so it stays null unless that
     * happened or setExtDepartureTime ran.
     */
    public String getExtDepartureTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048585, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return extDepartureTime;
    }

    /**
     * apply keeps this within 0 to 359, but setGpsDirection stores any int, so callers can see
     * values outside that range.
     */
    public int getGpsDirection() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048586, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return gpsDirection;
    }

    public int getIntelligentPlan() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048587, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return intelligentPlan;
    }

    /**
     * The origin as lat,lng text; it is null until apply receives a non-null origin or setOrigin
     * runs.
     */
    public String getOrigin() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048588, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return origin;
    }

    public int getOriginBindAoi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048589, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return originBindAoi;
    }

    public int getOriginBindStategy() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048590, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return originBindStrategy;
    }

    public int getOriginRoadType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048591, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return originRoadType;
    }

    public String getOriginUid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048592, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return originUid;
    }

    /**
     * Returns the output format, which is json unless setOutput changed it.
     */
    public String getOutput() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048593, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return output;
    }

    public String getPlateNumber() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048594, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return plateNumber;
    }

    /**
     * The radius as a double; an $ic reply supplies its doubleValue instead. setRadius can store
     * values that apply's 0 to 2000 check would reject.
     */
    public double getRadius() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048595, this);
            if (invokeV != null) {
                return invokeV.doubleValue;
            }
        }
        return radius;
    }

    /**
     * Equal to the coordinate type right after apply, since apply writes both together;
     * setRetCoordtype or setCoordType can make the two differ.
     */
    public String getRetCoordtype() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048596, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return retCoordtype;
    }

    /**
     * Filled only through setSign; apply never sets it.
     */
    public String getSign() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048597, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return sign;
    }

    public double getSpeed() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048598, this);
            if (invokeV != null) {
                return invokeV.doubleValue;
            }
        }
        return speed;
    }

    public int getStepsInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048599, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return stepsInfo;
    }

    public int getTactics() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048600, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return tactics;
    }

    /**
     * Unlike the time getters, this returns the boxed Long as stored, so the caller may receive
     * null when setTimestamp was never called.
     */
    public Long getTimestamp() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048601, this);
            if (invokeV != null) {
                return (Long) invokeV.objValue;
            }
        }
        return timestamp;
    }

    /**
     * Only setToken supplies this value; apply does not.
     */
    public String getToken() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048602, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return token;
    }

    /**
     * Returns walkInfo, which apply copies from the option unchanged.
     */
    public int getWalkinfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048603, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return walkInfo;
    }

    /**
     * A pipe-separated lat,lng list. After apply it is set only when no waypoint uids were given.
     */
    public String getWaypoints() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048604, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return waypoints;
    }

    /**
     * A pipe-separated uid list. It may be an empty string when every uid passed to apply was
     * empty.
     */
    public String getWaypointsUid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048605, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return waypointsUid;
    }

    /**
     * Stores the value unless $ic is set and returns non-null from invokeI, in which case the
     * field is left untouched. The other setters follow the same pattern.
     */
    public void setAlternatives(int alternatives) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048606, this, alternatives) == null) {
            this.alternatives = alternatives;
        }
    }

    public void setCartype(int cartype) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048607, this, cartype) == null) {
            this.cartype = cartype;
        }
    }

    public void setCoordType(String coordType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048608, this, coordType) == null) {
            this.coordType = coordType;
        }
    }

    /**
     * Accepts null, which getDepartureTime later reports as 0; unlike apply, no positivity check
     * is made.
     */
    public void setDepartureTime(Long departureTime) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048609, this, departureTime) == null) {
            this.departureTime = departureTime;
        }
    }

    public void setDestBindStategy(int destBindStategy) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048610, this, destBindStategy) == null) {
            this.destBindStrategy = destBindStategy;
        }
    }

    public void setDestination(String destination) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048611, this, destination) == null) {
            this.destination = destination;
        }
    }

    public void setDestinationUid(String destinationUid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048612, this, destinationUid) == null) {
            this.destinationUid = destinationUid;
        }
    }

    public void setExpectArrivalTime(Long expectArrivalTime) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048613, this, expectArrivalTime) == null) {
            this.expectArrivalTime = expectArrivalTime;
        }
    }

    public void setExtDepartureTime(String extDepartureTime) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048614, this, extDepartureTime) == null) {
            this.extDepartureTime = extDepartureTime;
        }
    }

    /**
     * Stores any int; the 0 to 359 bound applies only inside apply.
     */
    public void setGpsDirection(int gpsDirection) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048615, this, gpsDirection) == null) {
            this.gpsDirection = gpsDirection;
        }
    }

    public void setIntelligentPlan(int intelligentPlan) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048616, this, intelligentPlan) == null) {
            this.intelligentPlan = intelligentPlan;
        }
    }

    public void setOrigin(String origin) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048617, this, origin) == null) {
            this.origin = origin;
        }
    }

    public void setOriginBindAoi(int originBindAoi) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048618, this, originBindAoi) == null) {
            this.originBindAoi = originBindAoi;
        }
    }

    public void setOriginBindStategy(int originBindStategy) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048619, this, originBindStategy) == null) {
            this.originBindStrategy = originBindStategy;
        }
    }

    public void setOriginRoadType(int originRoadType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048620, this, originRoadType) == null) {
            this.originRoadType = originRoadType;
        }
    }

    public void setOriginUid(String originUid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048621, this, originUid) == null) {
            this.originUid = originUid;
        }
    }

    /**
     * Replaces the json default; the format name is not checked.
     */
    public void setOutput(String output) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048622, this, output) == null) {
            this.output = output;
        }
    }

    public void setPlateNumber(String plateNumber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048623, this, plateNumber) == null) {
            this.plateNumber = plateNumber;
        }
    }

    /**
     * The primitive double is boxed into an Object array for invokeCommon. No range check is made,
     * unlike apply's 0 to 2000.
     */
    public void setRadius(double radius) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048624, this, new Object[]{radius}) == null) {
            this.radius = radius;
        }
    }

    /**
     * Independent of coordType here, so setting only one of them lets the two differ.
     */
    public void setRetCoordtype(String retCoordtype) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048625, this, retCoordtype) == null) {
            this.retCoordtype = retCoordtype;
        }
    }

    public void setSign(String sign) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048626, this, sign) == null) {
            this.sign = sign;
        }
    }

    /**
     * Boxed into an array like setRadius. Zero and negative speeds are stored, although apply
     * would skip them.
     */
    public void setSpeed(double speed) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048627, this, new Object[]{speed}) == null) {
            this.speed = speed;
        }
    }

    public void setStepsInfo(int stepsInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048628, this, stepsInfo) == null) {
            this.stepsInfo = stepsInfo;
        }
    }

    public void setTactics(int tactics) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048629, this, tactics) == null) {
            this.tactics = tactics;
        }
    }

    /**
     * Accepts null; getTimestamp then returns null as-is.
     */
    public void setTimestamp(Long timestamp) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048630, this, timestamp) == null) {
            this.timestamp = timestamp;
        }
    }

    public void setToken(String token) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048631, this, token) == null) {
            this.token = token;
        }
    }

    public void setWalkinfo(int walkinfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048632, this, walkinfo) == null) {
            this.walkInfo = walkinfo;
        }
    }

    /**
     * Stored independently of waypointsUid. apply fills only one of the two, but the setters allow
     * both.
     */
    public void setWaypoints(String waypoints) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048633, this, waypoints) == null) {
            this.waypoints = waypoints;
        }
    }

    /**
     * Takes an already pipe-joined string; no joining or filtering of empty uids happens here.
     */
    public void setWaypointsUid(String waypointsUid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048634, this, waypointsUid) == null) {
            this.waypointsUid = waypointsUid;
        }
    }
}
