/*
 * Holds a driving-route search reply as three annotated fields: a status code, a message and a
 * DriveRouteSearchResult payload, each paired through @Properties with its key name. The getters
 * and setters read and write those fields directly. They defer to the shared static $ic whenever
 * it is set and returns a non-null result.
 */
package com.baidu.mapapi.search.route.v2.drive.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DriveRouteSearchModel extends BaseParams {
    /**
     * 状态码
     */
    @Properties(name = "status")
    public int status;

    /**
     * 描述信息
     */
    @Properties(name = "message")
    public String message;

    /**
     * 结果数据
     */
    @Properties(name = "result")
    public DriveRouteSearchResult result;

    public transient FieldHolder $fh;
    public static Interceptable $ic;

    /**
     * Returns message, or the objValue of an $ic reply cast to String.
     */
    public String getMessage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return message;
    }

    /**
     * Null until setResult runs or the public field is assigned, since nothing else in the class
     * writes it.
     */
    public DriveRouteSearchResult getResult() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (DriveRouteSearchResult) invokeV.objValue;
            }
        }
        return result;
    }

    /**
     * status is a primitive, so it reads 0 when never set.
     */
    public int getStatus() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return status;
    }

    public void setMessage(String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, message) == null) {
            this.message = message;
        }
    }

    public void setResult(DriveRouteSearchResult result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, result) == null) {
            this.result = result;
        }
    }

    /**
     * Stored only when $ic is null or its invokeI call returns null.
     */
    public void setStatus(int status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048581, this, status) == null) {
            this.status = status;
        }
    }
}
