/*
 * Collects the parameters of a place suggestion request: the query text, an optional centre
 * location with a radius, an optional bounds pair, a region string, a city-limit flag kept as
 * text, and a coordinate type. The constructor seeds coordType with "3", radius with 1000 and
 * cityLimit with "false", and leaves query, location, region and bounds null. Every getter and
 * chainable setter first calls the static hook $ic with its own constant, consecutive from 1048576
 * through 1048589. When that call returns a non-null result, the result's value is used and the
 * field is neither read nor written.
 */
package com.baidu.mapapi.search.poi.abroad;

import android.util.Pair;

import com.baidu.mapapi.model.LatLng;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AbroadPlaceSuggestOption {
    // Titan hotfix hook; when set, it may take over construction and method calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Pair<LatLng, LatLng> bounds;
    public String cityLimit;
    /**
     * The only coordinate type in this class is a single string with the default "3". Unlike the
     * other option classes, there is no separate return coordinate type.
     */
    public String coordType;
    /**
     * Location and bounds are independent fields. Setting one neither clears nor checks the other,
     * so both can be non-null at once.
     */
    public LatLng location;
    public String query;
    /**
     * An int that defaults to 1000 and is stored by setRadius without a range check, so 0 or a
     * negative value stays as given.
     */
    public int radius;
    public String region;

    /**
     * If the hook takes over through bit 1 of the InitContext flag, the early return skips the
     * defaults. coordType and cityLimit then stay null and radius stays 0 unless the hook's init
     * body sets them.
     */
    public AbroadPlaceSuggestOption() {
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
        // The default is the string "3", not an int. Code that compares coordType must therefore
        // use string equality.
        this.coordType = "3";
        this.radius = 1000;
        this.cityLimit = "false";
    }

    public Pair<LatLng, LatLng> getBounds() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Pair) invokeV.objValue;
            }
        }
        return this.bounds;
    }

    public String getCityLimit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.cityLimit;
    }

    public String getCoordType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.coordType;
    }

    /**
     * Returns the stored LatLng object itself, or null when setLocation was never called, unless
     * the hook supplies a value.
     */
    public LatLng getLocation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (LatLng) invokeV.objValue;
            }
        }
        return this.location;
    }

    public String getQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.query;
    }

    /**
     * Reads intValue from the hook result, whereas the object getters read objValue.
     */
    public int getRadius() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.radius;
    }

    public String getRegion() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.region;
    }

    /**
     * Stores the given Pair as passed, with no null or corner-order check. A later call replaces
     * it outright.
     */
    public AbroadPlaceSuggestOption setBounds(Pair<LatLng, LatLng> bounds) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048583, this, bounds);
            if (invokeL != null) {
                return (AbroadPlaceSuggestOption) invokeL.objValue;
            }
        }
        this.bounds = bounds;
        return this;
    }

    public AbroadPlaceSuggestOption setCityLimit(String cityLimit) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048584, this, cityLimit);
            if (invokeL != null) {
                return (AbroadPlaceSuggestOption) invokeL.objValue;
            }
        }
        this.cityLimit = cityLimit;
        return this;
    }

    public AbroadPlaceSuggestOption setCoordType(String coordType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048585, this, coordType);
            if (invokeL != null) {
                return (AbroadPlaceSuggestOption) invokeL.objValue;
            }
        }
        this.coordType = coordType;
        return this;
    }

    /**
     * Accepts null, which clears any location set earlier. Radius is left unchanged.
     */
    public AbroadPlaceSuggestOption setLocation(LatLng location) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048586, this, location);
            if (invokeL != null) {
                return (AbroadPlaceSuggestOption) invokeL.objValue;
            }
        }
        this.location = location;
        return this;
    }

    public AbroadPlaceSuggestOption setQuery(String query) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048587, this, query);
            if (invokeL != null) {
                return (AbroadPlaceSuggestOption) invokeL.objValue;
            }
        }
        this.query = query;
        return this;
    }

    /**
     * Only radius is assigned, so a caller who sets a radius without a location keeps a null
     * location.
     */
    public AbroadPlaceSuggestOption setRadius(int radius) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048588, this, radius);
            if (invokeI != null) {
                return (AbroadPlaceSuggestOption) invokeI.objValue;
            }
        }
        this.radius = radius;
        return this;
    }

    /**
     * The region text is stored unchanged and is not checked against cityLimit, which is set
     * separately through setCityLimit.
     */
    public AbroadPlaceSuggestOption setRegion(String region) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048589, this, region);
            if (invokeL != null) {
                return (AbroadPlaceSuggestOption) invokeL.objValue;
            }
        }
        this.region = region;
        return this;
    }
}
