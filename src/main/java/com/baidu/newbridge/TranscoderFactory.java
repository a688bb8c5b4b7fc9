/*
 * Creates BitmapTranscoder instances that all share a size limit fixed at construction. The
 * constructor stores maxSize unless the interceptor $ic runs the init body, in which case the
 * constructor returns before the assignment. createImageTranscoder ignores the encoded input and
 * builds a new transcoder on every call from its boolean argument and maxSize.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TranscoderFactory implements ImageTranscoderFactory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public int maxSize;

    public TranscoderFactory(final int maxSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = maxSize;
            // maxSize is placed in initArgs before this call so the interceptor can see the
            // constructor argument.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.maxSize = maxSize;
    }

    @Override
    public ImageTranscoder createImageTranscoder(final EncodedImageInput encodedImageInput, final boolean b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLZ(1048576, this, encodedImageInput, b);
            if (result != null) {
                return (ImageTranscoder) result.objValue;
            }
        }
        // A fresh transcoder is built per call; nothing is cached or reused.
        return new BitmapTranscoder(b, this.maxSize);
    }
}
