/*
 * Carries the query string q as a GetParams request parameter. Getter, setter and constructor each
 * defer to the static Titan interceptor $ic when one is installed and gives a result, and
 * otherwise read or write the field directly.
 */
package com.baidu.newbridge.main.mine.invoice.request.param;

import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class InvoiceSugParam extends GetParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String q;

    // A Titan patch, when installed, may answer in place of the getter.
    public String getQ() {
        Interceptable interceptable = $ic;
        // A null interceptor or null result falls back to the field; otherwise the patched value
        // is returned as a String.
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.q;
    }

    public void setQ(String q) {
        Interceptable interceptable = $ic;
        // Any non-null result counts as handled by the patch, and q is not assigned.
        if (interceptable != null && interceptable.invokeL(1048577, this, q) != null) {
            return;
        }
        this.q = q;
    }

    public InvoiceSugParam() {
        super();
        // Lets an installed Titan patch run its own constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // The patched body runs only when flag bit 1 is set, and after thisArg is bound.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
