/*
 * Holds the query values for the indirect-holding request as strings: page, pid and a page size
 * that starts at "10". Page and pid stay null until their setters run. Each getter asks the $ic
 * interceptor first and returns the field only when it gets no result. Each setter writes the
 * field only when the interceptor returns null.
 */
package com.baidu.newbridge.company.sharehold.request.param;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class IndirectShareHoldParam extends GetParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String page;
    public String pid;
    /**
     * Field initialisers run before the constructor body, so size is "10" even when the
     * interceptor replaces that body.
     */
    public String size = "10";

    public IndirectShareHoldParam() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    public final String getPage() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null intercept result supplies the value through its objValue, cast to String, in
        // place of the field.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.page : (String) invokeV.objValue;
    }

    public final String getPid() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.pid : (String) invokeV.objValue;
    }

    public final String getSize() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.size : (String) invokeV.objValue;
    }

    public final void setPage(String page) {
        Interceptable interceptable = $ic;
        // A non-null intercept result means the interceptor handled the write, so the field keeps
        // its old value.
        if (interceptable == null || interceptable.invokeL(1048579, this, page) == null) {
            this.page = page;
        }
    }

    public final void setPid(String pid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, pid) == null) {
            this.pid = pid;
        }
    }

    public final void setSize(String size) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, size) == null) {
            // Unlike setPage and setPid, which store null as given, setSize throws on null.
            Intrinsics.checkNotNullParameter(size, "<set-?>");
            this.size = size;
        }
    }
}
