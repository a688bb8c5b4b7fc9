/*
 * Turns a Glide GIF resource into a byte-array resource: transcode reads the GifDrawable's
 * ByteBuffer, hands it to ByteBufferUtil.d, and wraps the returned bytes in a
 * ByteBufferBytesResource. The default path never reads the options argument. Both the constructor
 * and transcode first consult the static $ic hook, which can take over the call.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifDrawableToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public GifDrawableToBytesTranscoder() {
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
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource,
                                      @NonNull Options options) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, resource, options);
            // A non-null hook result is returned as the transcoded resource, and the GIF buffer is
            // never read.
            if (result != null) {
                return (Resource) result.objValue;
            }
        }
        GifDrawable gifData = resource.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        byte[] data = ByteBufferUtil.d(byteBuffer);
        return new ByteBufferBytesResource(data);
    }
}
