/*
 * HeaderMap that also carries a single descriptor string, which defaults to "*" and can be
 * replaced through setLabel. setLabel rejects null, so getDescriptor does not return null unless
 * the public field is written directly. Each method first offers its call to the Titan interceptor
 * $ic.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HttpResourceDescriptor extends HeaderMap implements ContentCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String descriptor;

    public HttpResourceDescriptor() {
        super();
        // The default is assigned before the interceptor check, so it is already in place even
        // when the interceptor runs the constructor body itself.
        this.descriptor = "*";
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public String getDescriptor() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        return this.descriptor;
    }

    @Override
    public void setLabel(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, str) == null) {
            // A null label throws IllegalArgumentException and keeps the previous descriptor; any
            // non-null string is stored exactly as given.
            if (str != null) {
                this.descriptor = str;
                return;
            }
            throw new IllegalArgumentException("http resource descriptor must not be null");
        }
    }
}
