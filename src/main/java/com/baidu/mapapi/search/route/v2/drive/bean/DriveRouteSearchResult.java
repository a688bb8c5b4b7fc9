/*
 * Holds one driving-route search result: origin, destination and waypoints as Location values, the
 * DriveRouteLine routes, the walking legs before and after the drive, a restriction string and a
 * total count. Each field carries a @Properties key name. Every getter and setter first asks the
 * static $ic hook, and only when $ic is null or returns null does it fall back to reading or
 * writing its plain field. The constructor lets $ic take over initialisation in the same way.
 * There is no logic beyond field access, so all state lives in the public fields.
 */
package com.baidu.mapapi.search.route.v2.drive.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.search.common.bean.Location;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class DriveRouteSearchResult extends BaseParams {
    /**
     * Static hook shared by every instance. While it is null, every constructor, getter and setter
     * below acts on its own field only.
     */
    public static Interceptable $ic;
    /**
     * Per-instance holder marked transient, so it is not part of the object's serialized form. No
     * method in this class reads or writes it.
     */
    public transient FieldHolder $fh;
    @Properties(name = "destination")
    public Location destination;
    @Properties(name = "end_walk")
    public List<WalkInfo> endWalk;
    @Properties(name = "origin")
    public Location origin;
    @Properties(name = "restriction")
    public String restriction;
    @Properties(name = "routes")
    public List<DriveRouteLine> routes;
    @Properties(name = "start_walk")
    public List<WalkInfo> startWalk;
    /**
     * Plain count that is never checked against the size of routes. Nothing in this class keeps
     * the two in step.
     */
    @Properties(name = "total")
    public int total;
    @Properties(name = "waypoints")
    public List<Location> waypoints;

    /**
     * Does nothing unless $ic is set. When it is set, $ic is told about the construction first. If
     * $ic sets bit 1 in the returned flag, it runs its own body with this object as thisArg.
     * Either way, every field starts at its default of null or 0.
     */
    public DriveRouteSearchResult() {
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
     * Getters all follow one pattern. A non-null InterceptResult from $ic replaces the field value
     * and is cast to the return type. Otherwise the stored field is returned, which is null if it
     * was never set.
     */
    public Location getDestination() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null)) ? this.destination : (Location) invokeV.objValue;
    }

    public List<WalkInfo> getEndWalk() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null)) ? this.endWalk : (List) invokeV.objValue;
    }

    public Location getOrigin() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null)) ? this.origin : (Location) invokeV.objValue;
    }

    public String getRestriction() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null)) ? this.restriction : (String) invokeV.objValue;
    }

    public List<DriveRouteLine> getRoutes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the stored list reference itself, so changes a caller makes to it are visible
        // through this object.
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null)) ? this.routes : (List) invokeV.objValue;
    }

    public List<WalkInfo> getStartWalk() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null)) ? this.startWalk : (List) invokeV.objValue;
    }

    /**
     * For this int field, the replacement comes from intValue rather than objValue. An unset total
     * reads as 0.
     */
    public int getTotal() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null)) ? this.total : invokeV.intValue;
    }

    public List<Location> getWaypoints() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null)) ? this.waypoints : (List) invokeV.objValue;
    }

    /**
     * Setters all follow one pattern. A non-null result from $ic means the call was handled there,
     * and the field keeps its old value. Otherwise the argument is stored as given, null included.
     */
    public void setDestination(Location location) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048584, this, location) != null) {
            return;
        }
        this.destination = location;
    }

    /**
     * Stores the caller's list reference, not a copy. Later edits to that list show up through
     * getEndWalk.
     */
    public void setEndWalk(List<WalkInfo> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048585, this, list) != null) {
            return;
        }
        this.endWalk = list;
    }

    public void setOrigin(Location location) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048586, this, location) != null) {
            return;
        }
        this.origin = location;
    }

    public void setRestriction(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048587, this, str) != null) {
            return;
        }
        this.restriction = str;
    }

    public void setRoutes(List<DriveRouteLine> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048588, this, list) != null) {
            return;
        }
        this.routes = list;
    }

    public void setStartWalk(List<WalkInfo> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048589, this, list) != null) {
            return;
        }
        this.startWalk = list;
    }

    /**
     * Uses invokeI, the int variant, instead of invokeL. Otherwise it follows the same
     * skip-on-non-null rule as the other setters.
     */
    public void setTotal(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048590, this, i) != null) {
            return;
        }
        this.total = i;
    }

    public void setWaypoints(List<Location> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048591, this, list) != null) {
            return;
        }
        this.waypoints = list;
    }
}
