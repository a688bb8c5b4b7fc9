/*
 * Holds a single phone string for a brand, read and written through getPhone and setPhone. When
 * the class's static $ic is set, the interceptor may replace the constructor body, supply the
 * returned phone, or swallow a write; when it is null the methods only touch the field.
 */
package com.baidu.newbridge.search.normal.model.brand;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BrandPhoneModel implements KeepAttr {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored as a raw String with no format check; null until set.
     */
    public String phone;

    public BrandPhoneModel() {
        // Titan hotfix hook: a registered interceptor may run its own constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public String getPhone() {
        Interceptable interceptable = $ic;
        InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // A non-null interceptor result wins even when its objValue is null.
        return result != null ? (String) result.objValue : this.phone;
    }

    public void setPhone(String phone) {
        Interceptable interceptable = $ic;
        // A non-null return means the interceptor took the write, so phone keeps its old value.
        if (interceptable != null && interceptable.invokeL(1048577, this, phone) != null) {
            return;
        }
        this.phone = phone;
    }
}
