/*
 * Wraps an invoice number as a GetParams request parameter with a getter and setter. The accessors
 * and the constructor first check the static Titan interceptor $ic, and the plain field logic runs
 * only when it is null or returns no result.
 */
package com.baidu.newbridge.main.mine.invoice.request.param;

import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class InvoiceDetailParam extends GetParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String invoiceNum;

    // A Titan patch, when installed, may answer in place of the getter.
    public String getInvoiceNum() {
        Interceptable interceptable = $ic;
        // With no interceptor, or a null result, the stored field is returned; otherwise the
        // patch's objValue, cast to String.
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        Interceptable interceptable = $ic;
        // A non-null result means the patch handled the call, so the field stays unchanged.
        if (interceptable != null && interceptable.invokeL(1048577, this, invoiceNum) != null) {
            return;
        }
        this.invoiceNum = invoiceNum;
    }

    public InvoiceDetailParam() {
        super();
        // Lets an installed Titan patch run its own constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // Bit 1 of the flag asks for the patched body, which needs thisArg set first to act on
            // this instance.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
