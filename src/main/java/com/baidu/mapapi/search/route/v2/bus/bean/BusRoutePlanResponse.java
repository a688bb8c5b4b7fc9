/*
 * Holds the top-level answer of a bus route plan request: a status code, a message and the nested
 * BusRoutePlanResult. The constructor and every accessor first offer the call to the static
 * Interceptable $ic. While $ic is null, which is its default, they simply read or write the public
 * field. Because the fields are public, code that assigns them directly skips the hook entirely.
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

public class BusRoutePlanResponse extends BaseParams implements Serializable {
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves it out; $ic, being static, is never part of an
     * instance's serialized state either.
     */
    public transient FieldHolder $fh;

    @Properties(name = "message")
    public String message;
    @Properties(name = "result")
    public BusRoutePlanResult result;
    @Properties(name = "status")
    public int status;

    /**
     * When $ic is set, it is asked first through invokeUnInit; if bit 1 of the returned flag is
     * set, the hook runs the constructor body itself with this as thisArg, and the constructor
     * returns early.
     */
    public BusRoutePlanResponse() {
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

    public String getMessage() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult from the hook supplies the return value in place of the
        // field; a null one falls through to the plain read.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        return this.message;
    }

    public BusRoutePlanResult getResult() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (BusRoutePlanResult) invokeV.objValue;
        }
        return this.result;
    }

    public int getStatus() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            // For an int getter the replacement value comes from intValue rather than objValue.
            return invokeV.intValue;
        }
        return this.status;
    }

    public void setMessage(String message) {
        Interceptable interceptable = $ic;
        // Any non-null answer from the hook means it handled the call, so the field is left
        // unchanged.
        if (interceptable != null && interceptable.invokeL(1048579, this, message) != null) {
            return;
        }
        this.message = message;
    }

    public void setResult(BusRoutePlanResult busRoutePlanResult) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, busRoutePlanResult) != null) {
            return;
        }
        this.result = busRoutePlanResult;
    }

    public void setStatus(int status) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048581, this, status) != null) {
            return;
        }
        this.status = status;
    }
}
