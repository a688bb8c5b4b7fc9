/*
 * Implements ByteArrayLoader.Decoder for ByteBuffer output: getDataClass reports ByteBuffer.class
 * and decode wraps the given array. The constructor's factory argument only goes to the
 * interceptor and is not stored.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.nio.ByteBuffer;

public class ByteBufferDecoder implements ByteArrayLoader.Decoder<ByteBuffer> {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ByteBufferDecoder(ByteArrayLoader.ByteBufferFactory byteBufferFactory) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = byteBufferFactory;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 hands the constructor to the interceptor; the plain path has nothing to
            // initialise.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Class) result.objValue;
            }
        }
        return ByteBuffer.class;
    }

    @Override
    public ByteBuffer decode(byte[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, data);
            if (result != null) {
                return (ByteBuffer) result.objValue;
            }
        }
        // wrap shares the array instead of copying it, so later writes to data show through the
        // buffer; for a 10-byte array the buffer has position 0, limit and capacity 10.
        return ByteBuffer.wrap(data);
    }
}
