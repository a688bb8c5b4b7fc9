/*
 * Holds one driving route as a plain data bean: distances, times, fees, traffic and toll counts,
 * endpoints, restriction info and a list of steps, each field tagged with an external key through
 * @Properties. Every getter and setter first asks the static Interceptable hook $ic whether to
 * take over the call. When $ic is null, or the hook hands back null, the method falls through to
 * reading or writing the field directly. The constructor makes the same check, so all access to
 * the data goes through one shared hook that may be set or left null.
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

/**
 * Extends BaseParams, so the annotated public fields below are the data this bean carries for that
 * base type; the accessors add only the hook check.
 */
public class DriveRouteLine extends BaseParams {

    /**
     * Static and shared by every instance: one assignment here reroutes the accessors and
     * constructor of all DriveRouteLine objects at once, and null restores plain field access.
     */
    public static Interceptable $ic;

    /**
     * Marked transient, so Java serialization skips it and it is null again in any deserialized
     * copy.
     */
    public transient FieldHolder $fh;

    /**
     * The string in each annotation is the external key, independent of the Java field name, so a
     * field can be renamed without changing its key.
     */
    @Properties(name = "distance")
    public int distance;
    @Properties(name = "duration")
    public int duration;
    @Properties(name = "ext_duration")
    public String extDuration;
    @Properties(name = "suggest_departure_time")
    public int suggestDepartureTime;
    @Properties(name = "destination")
    public Location destination;
    @Properties(name = "origin")
    public Location origin;
    @Properties(name = "restriction_info")
    public RestrictionInfo restrictionInfo;
    /**
     * The key taxi_fee differs from the field name taxiFares; the field can be renamed freely, but
     * the key text must stay taxi_fee.
     */
    @Properties(name = "taxi_fee")
    public int taxiFares;
    @Properties(name = "toll")
    public int toll;
    @Properties(name = "toll_distance")
    public int tollDistance;
    @Properties(name = "traffic_condition")
    public int trafficCondition;
    /**
     * The key traffic_light is bound to lightNum, so the two names differ on purpose here.
     */
    @Properties(name = "traffic_light")
    public int lightNum;
    @Properties(name = "tag")
    public String tag;
    /**
     * Starts null until a setter or other code fills it; a caller that iterates getSteps must
     * check for null.
     */
    @Properties(name = "steps")
    public List<DriveRouteStep> steps;

    /**
     * With no hook installed the constructor does nothing beyond default field values: ints are 0
     * and references null.
     */
    public DriveRouteLine() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Uses its own integer id, different from every accessor id, so the hook can tell
            // construction apart from getter and setter calls.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only when bit 1 of the returned flag is set does the hook run the body; otherwise
            // construction simply finishes with defaults.
            if ((flag & 1) != 0) {
                int unused = flag & 2;
                // thisArg must be set before invokeInitBody so the hook receives the object under
                // construction.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }


    /**
     * Each getter passes its own distinct id; a non-null InterceptResult means the hook supplied
     * the value, and the stored field is then not read at all.
     */
    public Location getDestination() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048576, this);
        if (invokeV == null) {
            return this.destination;
        }
        // Object results come back untyped in objValue and are cast here, so a hook returning a
        // non-Location value would fail with ClassCastException at this line.
        return (Location) invokeV.objValue;
    }

    /**
     * Int getters read intValue instead of objValue, so primitive results need no boxing or cast.
     */
    public int getDistance() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048577, this);
        if (invokeV == null) {
            return this.distance;
        }
        return invokeV.intValue;
    }

    public int getDuration() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048578, this);
        if (invokeV == null) {
            return this.duration;
        }
        return invokeV.intValue;
    }

    public String getExtDuration() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048579, this);
        if (invokeV == null) {
            return this.extDuration;
        }
        return (String) invokeV.objValue;
    }

    public int getLightNum() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048580, this);
        if (invokeV == null) {
            return this.lightNum;
        }
        return invokeV.intValue;
    }

    public Location getOrigin() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048581, this);
        if (invokeV == null) {
            return this.origin;
        }
        return (Location) invokeV.objValue;
    }

    public RestrictionInfo getRestrictionInfo() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048582, this);
        if (invokeV == null) {
            return this.restrictionInfo;
        }
        return (RestrictionInfo) invokeV.objValue;
    }

    /**
     * The field reference itself is returned, not a copy, so changes a caller makes to the list
     * are seen by this bean.
     */
    public List<DriveRouteStep> getSteps() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048583, this);
        if (invokeV == null) {
            return this.steps;
        }
        // Raw List cast: element types are not checked here, only when a caller uses the elements.
        return (List) invokeV.objValue;
    }

    public int getSuggestDepartureTime() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048584, this);
        if (invokeV == null) {
            return this.suggestDepartureTime;
        }
        return invokeV.intValue;
    }

    public String getTag() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048585, this);
        if (invokeV == null) {
            return this.tag;
        }
        return (String) invokeV.objValue;
    }

    public int getTaxiFares() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048586, this);
        if (invokeV == null) {
            return this.taxiFares;
        }
        return invokeV.intValue;
    }

    public int getToll() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048587, this);
        if (invokeV == null) {
            return this.toll;
        }
        return invokeV.intValue;
    }

    public int getTollDistance() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048588, this);
        if (invokeV == null) {
            return this.tollDistance;
        }
        return invokeV.intValue;
    }

    public int getTrafficCondition() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV =
                interceptable == null ? null : interceptable.invokeV(1048589, this);
        if (invokeV == null) {
            return this.trafficCondition;
        }
        return invokeV.intValue;
    }

    /**
     * Setters invert the getter rule: the field is written only if there is no hook or the hook
     * returns null; a non-null result means the hook handled the call and the field stays
     * unchanged.
     */
    public void setDestination(Location location) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048590, this, location) == null) {
            this.destination = location;
        }
    }

    /**
     * Int setters use invokeI with the primitive argument, while object setters use invokeL; the
     * id still differs for every method.
     */
    public void setDistance(int distance) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048591, this, distance) == null) {
            this.distance = distance;
        }
    }

    public void setDuration(int duration) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048592, this, duration) == null) {
            this.duration = duration;
        }
    }

    public void setExtDuration(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048593, this, str) == null) {
            this.extDuration = str;
        }
    }

    public void setLightNum(int lightNum) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048594, this, lightNum) == null) {
            this.lightNum = lightNum;
        }
    }

    public void setOrigin(Location location) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048595, this, location) == null) {
            this.origin = location;
        }
    }

    public void setRestrictionInfo(RestrictionInfo restrictionInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048596, this, restrictionInfo) == null) {
            this.restrictionInfo = restrictionInfo;
        }
    }

    /**
     * Stores the caller's list reference as-is, so later changes to that list change this route's
     * steps.
     */
    public void setSteps(List<DriveRouteStep> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048597, this, list) == null) {
            this.steps = list;
        }
    }

    public void setSuggestDepartureTime(int suggestDepartureTime) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048598, this, suggestDepartureTime) == null) {
            this.suggestDepartureTime = suggestDepartureTime;
        }
    }

    public void setTag(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048599, this, str) == null) {
            this.tag = str;
        }
    }

    public void setTaxiFares(int taxiFares) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048600, this, taxiFares) == null) {
            this.taxiFares = taxiFares;
        }
    }

    public void setToll(int toll) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048601, this, toll) == null) {
            this.toll = toll;
        }
    }

    public void setTollDistance(int tollDistance) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048602, this, tollDistance) == null) {
            this.tollDistance = tollDistance;
        }
    }

    /**
     * Last of the setters, using the same skip-when-hooked pattern; every setter accepts any
     * value, including null or negative, without validation.
     */
    public void setTrafficCondition(int trafficCondition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048603, this, trafficCondition) == null) {
            this.trafficCondition = trafficCondition;
        }
    }
}
