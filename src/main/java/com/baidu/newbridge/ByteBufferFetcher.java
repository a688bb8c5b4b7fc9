/*
 * Glide DataRewinder for ByteBuffer data: the fetcher holds one buffer and rewinds it to position
 * zero each time it is read, and the nested factory reports ByteBuffer as its data class and
 * builds one fetcher per buffer. Each method first lets an installed Titan interceptor supply the
 * result, and runs its plain logic only when there is no interceptor or it returns nothing.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher
        implements DataRewinder<ByteBuffer> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The wrapped buffer is kept as passed, not copied, so rewinding moves the position seen by
     * any other holder of the same buffer.
     */
    public ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer byteBuffer) {
        Interceptable interceptable = $ic;
        // If the interceptor sets bit 1 of the flag, the patch runs the constructor body instead
        // and the buffer field is left to it.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[1];
            context.initArgs = os;
            os[0] = byteBuffer;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.buffer = byteBuffer;
    }

    @Override
    public void cleanup() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048577, this);
        }
    }

    @Override
    @NonNull
    public
     ByteBuffer rewindAndGet()  {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (ByteBuffer) result.objValue;
            }
        }
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static class ByteBufferFactory
            implements DataRewinder.Factory<ByteBuffer> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public ByteBufferFactory() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        @Override
        @NonNull
        public  Class<ByteBuffer> getDataClass() {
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
        @NonNull
        public  DataRewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048578, this, byteBuffer);
                if (result != null) {
                    return (DataRewinder) result.objValue;
                }
            }
            // Each build call wraps the given buffer in a new fetcher that shares it.
            return new ByteBufferFetcher(byteBuffer);
        }
    }
}
