/*
 * Pairs a byte array with a flag that says whether those bytes are compressed. Each getter returns
 * the stored field unless the interceptor supplies a value, and the array is returned by
 * reference.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class Payload {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public boolean compressed;
    public byte[] data;

    /**
     * If the interceptor sets bit 1 of the init flag, the constructor returns before both
     * assignments, so the fields keep their defaults of false and null.
     */
    public Payload(boolean compressed, byte[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{Boolean.valueOf(compressed), data};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.compressed = compressed;
        this.data = data;
    }

    /**
     * The caller receives this payload's own array, so any writes to it change the payload.
     */
    public byte[] getData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (byte[]) invokeV.objValue;
            }
        }
        return this.data;
    }

    public boolean isCompressed() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return this.compressed;
    }
}
