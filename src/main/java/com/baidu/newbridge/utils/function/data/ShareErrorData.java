/*
 * Holds the public fields entName, isClaim, pid and type with no logic, except a constructor that
 * first defers to the static Titan interceptor.
 */
package com.baidu.newbridge.utils.function.data;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShareErrorData {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String entName;
    public int isClaim;
    public String pid;
    public int type;

    /**
     * When $ic is set and the init flag has bit 1, the interceptor runs the constructor body on
     * this instance and the constructor returns early; otherwise construction does nothing.
     */
    public ShareErrorData() {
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
