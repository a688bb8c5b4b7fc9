/*
 * Event object carrying an isComVip flag and a vipType int as public fields. The constructor only
 * consults the hook, so both fields start at their Java defaults of false and 0, and nothing in
 * this code sets them.
 */
package com.baidu.newbridge.utils.user;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SVIPChangeEvent {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public boolean isComVip;
    /**
     * Whatever fills in the event assigns this int; it stays 0 when left unset.
     */
    public int vipType;

    public SVIPChangeEvent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
