/*
 * Collects the parameters of a place search inside a region: an optional bounds pair of LatLng
 * corners, a query with tag, type and filter strings, paging values, a scope, a city-limit flag
 * kept as text, and separate input and return coordinate types. The constructor sets the defaults,
 * and each getter or chainable setter reads or writes one public field. Every method first passes
 * a constant of its own to the static hook $ic. These constants run consecutively from 1048576,
 * first across the getters and then across the setters, in the order shown. A non-null hook result
 * replaces the method's normal outcome.
 */
package com.baidu.mapapi.search.poi.abroad;

import android.util.Pair;

import com.baidu.mapapi.model.LatLng;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AbroadPlacePolygonRegionOption {
    // Titan hotfix hook; when set, it may take over construction and method calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null until setBounds is called; the constructor gives it no default.
     */
    public Pair<LatLng, LatLng> bounds;
    /**
     * Kept as a String rather than a boolean. The default is the literal "false", and any other
     * text passed to setCityLimit is stored unchanged.
     */
    public String cityLimit;
    /**
     * Two coordinate types are kept apart: coordtype applies to the coordinates this option
     * carries, such as bounds, and retCoordtype to the results. Both default to "bd09ll" and are
     * set independently.
     */
    public String coordtype;
    public String filter;
    /**
     * Defaults to 0 with pageSize 10. Neither value is range-checked here, so 0, negative or very
     * large values pass through as given.
     */
    public int pageNum;
    public int pageSize;
    public String query;
    public String retCoordtype;
    public int scope;
    public String tag;
    public String type;

    /**
     * The hook handles construction exactly as in the other option classes. When the hook takes
     * over, the defaults below are skipped, leaving coordtype, retCoordtype and cityLimit null and
     * scope and pageSize 0 unless the hook's init body assigns them.
     */
    public AbroadPlacePolygonRegionOption() {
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
        this.coordtype = "bd09ll";
        this.retCoordtype = "bd09ll";
        this.scope = 1;
        this.pageSize = 10;
        this.pageNum = 0;
        this.cityLimit = "false";
    }

    /**
     * The hook result's objValue is cast to a raw Pair, so a hook returning any Pair type compiles
     * here without a check of its LatLng element types.
     */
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

    public String getCoordtype() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.coordtype;
    }

    public String getFilter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.filter;
    }

    /**
     * Int getters return the hook result's intValue instead of objValue; the other getters read
     * objValue.
     */
    public int getPageNum() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.pageNum;
    }

    public int getPageSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.pageSize;
    }

    public String getQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.query;
    }

    public String getRetCoordtype() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048583, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.retCoordtype;
    }

    public int getScope() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048584, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.scope;
    }

    public String getTag() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048585, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.tag;
    }

    public String getType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048586, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.type;
    }

    /**
     * Stores the given Pair itself. Nothing checks that either corner is non-null or that first
     * and second are in any particular order.
     */
    public AbroadPlacePolygonRegionOption setBounds(Pair<LatLng, LatLng> bounds) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048587, this, bounds);
            if (invokeL != null) {
                return (AbroadPlacePolygonRegionOption) invokeL.objValue;
            }
        }
        this.bounds = bounds;
        return this;
    }

    /**
     * Unlike the constructor default, a null argument is accepted and replaces "false".
     */
    public AbroadPlacePolygonRegionOption setCityLimit(String cityLimit) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048588, this, cityLimit);
            if (invokeL != null) {
                return (AbroadPlacePolygonRegionOption) invokeL.objValue;
            }
        }
        this.cityLimit = cityLimit;
        return this;
    }

    public AbroadPlacePolygonRegionOption setCoordtype(String coordtype) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048589, this, coordtype);
            if (invokeL != null) {
                return (AbroadPlacePolygonRegionOption) invokeL.objValue;
            }
        }
        this.coordtype = coordtype;
        return this;
    }

    public AbroadPlacePolygonRegionOption setFilter(String filter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048590, this, filter);
            if (invokeL != null) {
                return (AbroadPlacePolygonRegionOption) invokeL.objValue;
            }
        }
        this.filter = filter;
        return this;
    }

    /**
     * No lower bound is enforced, so setPageNum(-1) stores -1 as it is.
     */
    public AbroadPlacePolygonRegionOption setPageNum(int pageNum) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048591, this, pageNum);
            if (invokeI != null) {
                return (AbroadPlacePolygonRegionOption) invokeI.objValue;
            }
        }
        this.pageNum = pageNum;
        return this;
    }

    /**
     * A value of 0 is stored as given; nothing here substitutes the default of 10.
     */
    public AbroadPlacePolygonRegionOption setPageSize(int pageSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048592, this, pageSize);
            if (invokeI != null) {
                return (AbroadPlacePolygonRegionOption) invokeI.objValue;
            }
        }
        this.pageSize = pageSize;
        return this;
    }

    public AbroadPlacePolygonRegionOption setQuery(String query) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048593, this, query);
            if (invokeL != null) {
                return (AbroadPlacePolygonRegionOption) invokeL.objValue;
            }
        }
        this.query = query;
        return this;
    }

    public AbroadPlacePolygonRegionOption setRetCoordtype(String retCoordtype) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048594, this, retCoordtype);
            if (invokeL != null) {
                return (AbroadPlacePolygonRegionOption) invokeL.objValue;
            }
        }
        this.retCoordtype = retCoordtype;
        return this;
    }

    /**
     * Replaces the default of 1 with any int, including values outside those the constructor uses.
     */
    public AbroadPlacePolygonRegionOption setScope(int scope) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048595, this, scope);
            if (invokeI != null) {
                return (AbroadPlacePolygonRegionOption) invokeI.objValue;
            }
        }
        this.scope = scope;
        return this;
    }

    /**
     * Tag and type are separate fields with separate setters; setting one leaves the other as it
     * was, null by default.
     */
    public AbroadPlacePolygonRegionOption setTag(String tag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048596, this, tag);
            if (invokeL != null) {
                return (AbroadPlacePolygonRegionOption) invokeL.objValue;
            }
        }
        this.tag = tag;
        return this;
    }

    /**
     * The last setter, with hook constant 1048597. When a non-null hook result is returned,
     * this.type is left unchanged.
     */
    public AbroadPlacePolygonRegionOption setType(String type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048597, this, type);
            if (invokeL != null) {
                return (AbroadPlacePolygonRegionOption) invokeL.objValue;
            }
        }
        this.type = type;
        return this;
    }
}
