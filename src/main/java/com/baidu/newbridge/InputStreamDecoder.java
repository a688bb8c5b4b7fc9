/*
 * Implements ByteArrayLoader.Decoder for InputStream output: getDataClass reports
 * InputStream.class and decode opens a stream over the given array. The factory handed to the
 * constructor only reaches the interceptor and is not kept.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class InputStreamDecoder implements ByteArrayLoader.Decoder<InputStream> {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public InputStreamDecoder(ByteArrayLoader.ByteArrayStreamFactory byteArrayStreamFactory) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = byteArrayStreamFactory;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 makes the interceptor run the constructor; the plain path has no state to set.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Class) result.objValue;
            }
        }
        return InputStream.class;
    }

    @Override
    public InputStream decode(byte[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, data);
            if (result != null) {
                return (InputStream) result.objValue;
            }
        }
        // The stream reads the array in place without copying it, and closing it frees nothing; an
        // empty array gives a stream whose first read returns -1, and a 4-byte array reports
        // available() as 4.
        return new ByteArrayInputStream(data);
    }
}
