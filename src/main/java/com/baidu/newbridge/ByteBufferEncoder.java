/*
 * Writes a ByteBuffer's contents to a file through Glide's ByteBufferUtil and reports the outcome
 * as a boolean instead of throwing. It implements Provider2<ByteBuffer> by supplying encode. Each
 * public member first consults the static Interceptable $ic, and a non-null result from it
 * replaces the normal body.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferEncoder implements Provider2<ByteBuffer> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Apart from the hook check the constructor has no body; when the hook's flag has bit 1 set,
     * the hook runs its own init body with this instance and construction returns early.
     */
    public ByteBufferEncoder() {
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
    public boolean encode(@NonNull ByteBuffer byteBuffer, @NonNull File file, @NonNull LoadOptions options) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048577, this, byteBuffer, file, options)) != null) {
            return invokeLLL.booleanValue;
        }
        // An IOException from the write is caught and reported as false, so callers learn of
        // failure only through the return value; options plays no part in the write.
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }
}
