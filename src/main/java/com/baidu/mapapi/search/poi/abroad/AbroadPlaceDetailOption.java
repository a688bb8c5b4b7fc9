/*
 * Holds the parameters of a place detail request: a uids string, a return coordinate type and an
 * int scope, each read by a getter and written by a chainable setter. The constructor seeds
 * retCoordtype with "bd09ll" and scope with 1, and leaves uids null until setUids is called. Every
 * method first asks the static hook $ic; a non-null result from it replaces the normal return
 * value, and in a setter it also skips the field write.
 */
package com.baidu.mapapi.search.poi.abroad;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AbroadPlaceDetailOption {
    // Titan hotfix hook; when set, it may take over construction and method calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored exactly as passed, with no splitting, trimming or null check in this class, so a
     * caller that never calls setUids reads null back.
     */
    public String uids;
    public String retCoordtype;
    public int scope;

    public AbroadPlaceDetailOption() {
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
        // Reached only when no hook is installed or the hook leaves bit 1 of the flag clear.
        // Otherwise the early return leaves retCoordtype null and scope 0 unless the hook's init
        // body sets them.
        this.retCoordtype = "bd09ll";
        this.scope = 1;
    }

    public String getRetCoordtype() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult short-circuits the getter: its objValue is cast to String
            // and returned in place of the field.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.retCoordtype;
    }

    public int getScope() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.scope;
    }

    public String getUids() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.uids;
    }

    /**
     * Returns this so calls can chain, as in new AbroadPlaceDetailOption().setUids(u).setScope(2).
     * The value is stored without validation, and null is accepted.
     */
    public AbroadPlaceDetailOption setRetCoordtype(String retCoordtype) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, retCoordtype);
            if (invokeL != null) {
                return (AbroadPlaceDetailOption) invokeL.objValue;
            }
        }
        this.retCoordtype = retCoordtype;
        return this;
    }

    public AbroadPlaceDetailOption setScope(int scope) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048580, this, scope);
            if (invokeI != null) {
                return (AbroadPlaceDetailOption) invokeI.objValue;
            }
        }
        this.scope = scope;
        return this;
    }

    public AbroadPlaceDetailOption setUids(String uids) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048581, this, uids);
            if (invokeL != null) {
                return (AbroadPlaceDetailOption) invokeL.objValue;
            }
        }
        this.uids = uids;
        return this;
    }
}
