/*
 * Describes one step of a driving route: distance, duration, start, end and toll-gate locations,
 * road, turn and direction values, traffic segments and an encoded path string. Every accessor
 * follows the same pattern: try the static $ic hook first, then fall back to the field. getPath is
 * the one method that does more than field access: it parses the stored path string into LatLng
 * points. Nothing is cached, so a value stored by setPath is parsed fresh by the next getPath
 * call.
 */
package com.baidu.mapapi.search.route.v2.drive.bean;

import android.text.TextUtils;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.common.bean.Location;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DriveRouteStep extends BaseParams {
    /**
     * Static hook shared by all instances. When it is null, every accessor works directly on its
     * field.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @Properties(name = "adcodes")
    public String adcodes;
    @Properties(name = "direction")
    public int direction;
    @Properties(name = "distance")
    public int distance;
    @Properties(name = "duration")
    public int duration;
    @Properties(name = "end_location")
    public Location endLocation;
    @Properties(name = "instruction")
    public String instruction;
    @Properties(name = "leg_index")
    public int legIndex;
    /**
     * Kept only as the raw string. getPath does the splitting on each call, and no parsed form is
     * stored on the object.
     */
    @Properties(name = "path")
    public String path;
    @Properties(name = "road_name")
    public String roadName;
    @Properties(name = "road_type")
    public int roadType;
    @Properties(name = "start_location")
    public Location startLocation;
    @Properties(name = "toll")
    public int toll;
    @Properties(name = "toll_distance")
    public int tollDistance;
    @Properties(name = "toll_gate_location")
    public Location tollGateLocation;
    @Properties(name = "toll_gate_name")
    public String tollGateName;
    /**
     * The field name traffics differs from its key traffic_condition. Keep this in mind when
     * searching for either spelling.
     */
    @Properties(name = "traffic_condition")
    public List<TrafficCondition> traffics;
    @Properties(name = "turn")
    public int turn;

    /**
     * Runs no code of its own unless $ic is set. In that case $ic may take over initialisation
     * when it sets bit 1 of the context flag. Fields otherwise keep their defaults of null or 0.
     */
    public DriveRouteStep() {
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
     * A non-null result from $ic replaces the stored value. Otherwise the field is returned as it
     * is, which may be null.
     */
    public String getAdcodes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null)) ? this.adcodes : (String) invokeV.objValue;
    }

    public int getDirection() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Int getters read the replacement from intValue. An unset int field reads as 0, which
        // cannot be told apart from a real 0.
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null)) ? this.direction : invokeV.intValue;
    }

    public int getDistance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null)) ? this.distance : invokeV.intValue;
    }

    public int getDuration() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null)) ? this.duration : invokeV.intValue;
    }

    public Location getEndLocation() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null)) ? this.endLocation : (Location) invokeV.objValue;
    }

    public String getInstruction() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null)) ? this.instruction : (String) invokeV.objValue;
    }

    public int getLegIndex() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null)) ? this.legIndex : invokeV.intValue;
    }

    /**
     * Each call builds a new ArrayList that callers may change freely, except in the empty case.
     * There the shared Collections.emptyList() is returned, and it rejects modification.
     */
    public List<LatLng> getPath() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return (List) invokeV.objValue;
        }
        // TextUtils.isEmpty covers both null and the empty string. An unset path therefore gives
        // an empty list rather than a NullPointerException.
        if (TextUtils.isEmpty(this.path)) {
            return Collections.emptyList();
        }
        // Points are separated by ';', each point is "longitude,latitude".
        ArrayList arrayList = new ArrayList();
        // String.split drops trailing empty pieces, but leading or doubled separators still yield
        // empty strings. For example, "1,2;;3,4" splits into "1,2", "" and "3,4", and the check
        // below skips the "".
        for (String str : this.path.split(";")) {
            if (!TextUtils.isEmpty(str)) {
                String[] split = str.split(",");
                // A piece with other than two comma-separated parts, such as "1" or "1,2,3", is
                // dropped without error. A two-part piece with non-numeric text makes
                // Double.parseDouble throw NumberFormatException, which ends the whole call.
                if (split.length == 2) {
                    // The parts are swapped because LatLng takes latitude first. For example,
                    // "116.40,39.90;116.41,39.91" gives LatLng(39.90, 116.40) and then
                    // LatLng(39.91, 116.41), in path order.
                    arrayList.add(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
                }
            }
        }
        // If every piece was dropped, the result is an empty list that can still be modified.
        return arrayList;
    }

    public String getRoadName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null)) ? this.roadName : (String) invokeV.objValue;
    }

    public int getRoadType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048585, this)) != null)) ? this.roadType : invokeV.intValue;
    }

    public Location getStartLocation() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048586, this)) != null)) ? this.startLocation : (Location) invokeV.objValue;
    }

    public int getToll() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048587, this)) != null)) ? this.toll : invokeV.intValue;
    }

    public int getTollDistance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048588, this)) != null)) ? this.tollDistance : invokeV.intValue;
    }

    public Location getTollGateLocation() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048589, this)) != null)) ? this.tollGateLocation : (Location) invokeV.objValue;
    }

    public String getTollGateName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048590, this)) != null)) ? this.tollGateName : (String) invokeV.objValue;
    }

    /**
     * Returns the stored list reference, not a copy. This differs from getPath, which always
     * builds a new list.
     */
    public List<TrafficCondition> getTraffics() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048591, this)) != null)) ? this.traffics : (List) invokeV.objValue;
    }

    public int getTurn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable != null && (invokeV = interceptable.invokeV(1048592, this)) != null)) ? this.turn : invokeV.intValue;
    }

    /**
     * Setters store the argument unless $ic returns a non-null result, in which case the field is
     * left unchanged.
     */
    public void setAdcodes(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048593, this, str) != null) {
            return;
        }
        this.adcodes = str;
    }

    /**
     * Int setters use invokeI instead of invokeL. Otherwise they follow the same skip-on-non-null
     * rule.
     */
    public void setDirection(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048594, this, i) != null) {
            return;
        }
        this.direction = i;
    }

    public void setDistance(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048595, this, i) != null) {
            return;
        }
        this.distance = i;
    }

    public void setDuration(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048596, this, i) != null) {
            return;
        }
        this.duration = i;
    }

    public void setEndLocation(Location location) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048597, this, location) != null) {
            return;
        }
        this.endLocation = location;
    }

    public void setInstruction(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048598, this, str) != null) {
            return;
        }
        this.instruction = str;
    }

    public void setLegIndex(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048599, this, i) != null) {
            return;
        }
        this.legIndex = i;
    }

    /**
     * Only stores the string. A malformed path is not rejected here; it is only dropped or thrown
     * on when getPath parses it.
     */
    public void setPath(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048600, this, str) != null) {
            return;
        }
        this.path = str;
    }

    public void setRoadName(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048601, this, str) != null) {
            return;
        }
        this.roadName = str;
    }

    public void setRoadType(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048602, this, i) != null) {
            return;
        }
        this.roadType = i;
    }

    public void setStartLocation(Location location) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048603, this, location) != null) {
            return;
        }
        this.startLocation = location;
    }

    public void setToll(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048604, this, i) != null) {
            return;
        }
        this.toll = i;
    }

    public void setTollDistance(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048605, this, i) != null) {
            return;
        }
        this.tollDistance = i;
    }

    public void setTollGateLocation(Location location) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048606, this, location) != null) {
            return;
        }
        this.tollGateLocation = location;
    }

    public void setTollGateName(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048607, this, str) != null) {
            return;
        }
        this.tollGateName = str;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show up through getTraffics.
     */
    public void setTraffics(List<TrafficCondition> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048608, this, list) != null) {
            return;
        }
        this.traffics = list;
    }

    /**
     * The last setter, with the same invokeI pattern as the other int setters.
     */
    public void setTurn(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048609, this, i) != null) {
            return;
        }
        this.turn = i;
    }
}
