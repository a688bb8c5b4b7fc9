/*
 * Holds one error entry, a numeric code and a message, which Gson fills from the JSON keys "code"
 * and "msg". Each accessor first hands the call to the static interceptor $ic. Only when $ic is
 * null or returns null does the accessor read or write the field itself.
 */
package com.baidu.common.gateway.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.annotations.SerializedName;

public class GatewayErrorResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    /**
     * When $ic is set and the init context has flag bit 1, the interceptor runs the constructor
     * body in place of this one and the constructor returns early. Otherwise the fields keep their
     * defaults until Gson or the setters fill them.
     */
    public GatewayErrorResult() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * UniApiResultGateway.getErrorCode reads this value from the first entry of its errors list.
     */
    public int getCode() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return result.intValue;
        }
        return this.code;
    }

    public String getMsg() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return (String) result.objValue;
        }
        return this.msg;
    }

    public void setCode(int code) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048578, this, code) != null) {
            return;
        }
        this.code = code;
    }

    public void setMsg(String msg) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, msg) != null) {
            return;
        }
        this.msg = msg;
    }
}
