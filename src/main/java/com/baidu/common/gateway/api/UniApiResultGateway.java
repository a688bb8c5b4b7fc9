/*
 * Wraps a gateway response whose payload and error details can arrive under several JSON keys, and
 * folds them into one view. getData prefers "result" over "data". getErrorCode and getErrorMsg
 * first use the first entry of "errors", then errno or errmsg, then code, status or msg. isSuccess
 * requires code, status and errno to be zero and the errors list to be absent. Every method first
 * yields to a non-null result from the static interceptor $ic before running its own body.
 */
package com.baidu.common.gateway.api;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UniApiResultGateway<T> {
    public static Interceptable $ic;
    public static final int OK = 0;
    public transient FieldHolder $fh;
    @SerializedName("code")
    public int code;
    @SerializedName("errmsg")
    public String errmsg;
    @SerializedName("errno")
    public int errno;
    @SerializedName("errors")
    public List<GatewayErrorResult> errors;
    @SerializedName("data")
    public T mData;
    /**
     * Gson fills this field from the JSON key "natartTime" spelled exactly as written, so changing
     * the key string changes which field of the response is read.
     */
    @SerializedName("natartTime")
    public long mStartTime;
    @SerializedName("msg")
    public String msg;
    /**
     * Shares type T with mData, and getData returns this field whenever it is non-null, so a
     * response carrying both keys exposes only "result".
     */
    @SerializedName("result")
    public T result;
    @SerializedName("status")
    public int status;

    public UniApiResultGateway() {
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

    private int getCode() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(65537, this)) != null) {
            return result.intValue;
        }
        return this.code;
    }

    private int getStatus() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(65538, this)) != null) {
            return result.intValue;
        }
        return this.status;
    }

    public T getData() {
        InterceptResult interceptResult;
        Interceptable interceptable = $ic;
        if (interceptable != null && (interceptResult = interceptable.invokeV(1048576, this)) != null) {
            return (T) interceptResult.objValue;
        }
        // For example, a response with both "result" and "data" returns "result". With only
        // "data", result stays null and mData is returned.
        T data = this.result;
        return data != null ? data : this.mData;
    }

    public int getErrorCode() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return result.intValue;
        }
        // The order is: the errors list, then errno when errmsg is non-empty, then code, falling
        // back to status when code is 0. For example, {"code":0,"status":3} gives 3,
        // {"code":5,"status":3} gives 5, and {"errors":[]} gives -1 without looking at any other
        // field.
        List<GatewayErrorResult> errorList = this.errors;
        if (errorList != null) {
            if (errorList.size() == 0) {
                return -1;
            }
            // Only the first entry is consulted. Later entries in the list do not affect the code.
            return this.errors.get(0).getCode();
        } else if (!TextUtils.isEmpty(this.errmsg)) {
            return this.errno;
        } else {
            return this.code == 0 ? this.status : this.code;
        }
    }

    public String getErrorMsg() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return (String) result.objValue;
        }
        // The order matches getErrorCode, but the errmsg test differs: here errmsg is used
        // whenever it is non-null. An empty errmsg is therefore returned as "", while getErrorCode
        // would skip errno for the same response.
        List<GatewayErrorResult> errorList = this.errors;
        if (errorList != null) {
            if (errorList.size() == 0) {
                return "";
            }
            // Returns whatever the first entry holds, which is null when that entry had no "msg"
            // key.
            return this.errors.get(0).getMsg();
        } else if (this.errmsg != null) {
            return this.errmsg;
        } else {
            return this.msg;
        }
    }

    public List<GatewayErrorResult> getErrors() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return (List) result.objValue;
        }
        return this.errors;
    }

    public String getMsg() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
            return (String) result.objValue;
        }
        return this.msg;
    }

    public long getStartTime() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
            return result.longValue;
        }
        return this.mStartTime;
    }

    public boolean isSuccess() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
            return result.booleanValue;
        }
        // Only a null errors list passes. For example, code 0, status 0, errno 0 and errors [] is
        // not a success, and getErrorCode then reports -1.
        return this.code == 0 && this.status == 0 && this.errno == 0 && this.errors == null;
    }

    public void setCode(int code) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048583, this, code) != null) {
            return;
        }
        this.code = code;
    }

    public void setData(T mData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048584, this, mData) != null) {
            return;
        }
        // Writes only mData, so a non-null result field still takes precedence in getData after
        // this call.
        this.mData = mData;
    }

    public void setErrors(List<GatewayErrorResult> errors) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048585, this, errors) != null) {
            return;
        }
        this.errors = errors;
    }

    public void setMsg(String msg) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048586, this, msg) != null) {
            return;
        }
        this.msg = msg;
    }

    public void setStartTime(long mStartTime) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeJ(1048587, this, mStartTime) != null) {
            return;
        }
        this.mStartTime = mStartTime;
    }

    public void setStatus(int status) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048588, this, status) != null) {
            return;
        }
        this.status = status;
    }
}
