/*
 * Carries the body of a bus route plan answer: origin and destination nodes, the list of candidate
 * routes, a result type, a total count, and taxi and walk sections. BusRoutePlanResponse holds one
 * of these, and each BusRoutePlanRoute inside routes holds its own list of legs. Every getter and
 * setter has the same shape: the static Interceptable $ic may answer the call first, and otherwise
 * the public field is read or written directly. No method checks values, so nulls and any int pass
 * through as given.
 */
package com.baidu.mapapi.search.route.v2.bus.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class BusRoutePlanResult extends BaseParams implements Serializable {
    public static Interceptable $ic;
    /**
     * Transient, so it is dropped when the result tree goes through Java serialization.
     */
    public transient FieldHolder $fh;

    @Properties(name = "destination")
    public BusRoutePlanNode destination;
    @Properties(name = "origin")
    public BusRoutePlanNode origin;
    @Properties(name = "result_type")
    public int resultType;
    @Properties(name = "routes")
    public List<BusRoutePlanRoute> routes;
    @Properties(name = "taxi")
    public BusRoutePlanTaxi taxi;
    @Properties(name = "total")
    public int total;
    @Properties(name = "walk")
    public BusRoutePlanWalk walk;

    /**
     * If $ic is present and the flag from invokeUnInit has bit 1 set, the hook runs the
     * constructor body with this as thisArg and construction returns at once; otherwise nothing
     * beyond super() happens.
     */
    public BusRoutePlanResult() {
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

    public BusRoutePlanNode getDestination() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (BusRoutePlanNode) invokeV.objValue;
        }
        return this.destination;
    }

    public BusRoutePlanNode getOrigin() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (BusRoutePlanNode) invokeV.objValue;
        }
        return this.origin;
    }

    public int getResultType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.intValue;
        }
        return this.resultType;
    }

    /**
     * Returns the stored list itself rather than a copy, so the caller's changes show up in this
     * object; the result is null if routes was never set.
     */
    public List<BusRoutePlanRoute> getRoutes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            // The hook's objValue is cast to a raw List, so its element type is not checked here.
            return (List) invokeV.objValue;
        }
        return this.routes;
    }

    public BusRoutePlanTaxi getTaxi() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return (BusRoutePlanTaxi) invokeV.objValue;
        }
        return this.taxi;
    }

    /**
     * total is a separate int and is not derived from routes.size(), so the two can differ if they
     * are set independently.
     */
    public int getTotal() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return invokeV.intValue;
        }
        return this.total;
    }

    public BusRoutePlanWalk getWalk() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (BusRoutePlanWalk) invokeV.objValue;
        }
        return this.walk;
    }

    public void setDestination(BusRoutePlanNode busRoutePlanNode) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048583, this, busRoutePlanNode) != null) {
            return;
        }
        this.destination = busRoutePlanNode;
    }

    public void setOrigin(BusRoutePlanNode busRoutePlanNode) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048584, this, busRoutePlanNode) != null) {
            return;
        }
        this.origin = busRoutePlanNode;
    }

    /**
     * The int setters pass the primitive through invokeI instead of invokeL.
     */
    public void setResultType(int resultType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048585, this, resultType) != null) {
            return;
        }
        this.resultType = resultType;
    }

    /**
     * Keeps the caller's list by reference; a null argument is accepted and later returned by
     * getRoutes.
     */
    public void setRoutes(List<BusRoutePlanRoute> routes) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048586, this, routes) != null) {
            return;
        }
        this.routes = routes;
    }

    public void setTaxi(BusRoutePlanTaxi busRoutePlanTaxi) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048587, this, busRoutePlanTaxi) != null) {
            return;
        }
        this.taxi = busRoutePlanTaxi;
    }

    public void setTotal(int total) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048588, this, total) != null) {
            return;
        }
        this.total = total;
    }

    /**
     * As with every setter here, a non-null answer from the hook skips the assignment entirely.
     */
    public void setWalk(BusRoutePlanWalk busRoutePlanWalk) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048589, this, busRoutePlanWalk) != null) {
            return;
        }
        this.walk = busRoutePlanWalk;
    }
}
