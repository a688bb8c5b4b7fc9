/*
 * Adapts a producer of EncodedImage into a producer of pooled byte buffer references. handle gives
 * the upstream producer a consumer that, for each result, takes a byte buffer reference from the
 * encoded image when EncodedImage.D accepts it. The consumer delivers that reference, or null,
 * with the same status to the downstream consumer and then closes its own reference. The request
 * context is passed upstream unchanged.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;

public class PooledByteBufferProducer implements ResultProducer<CloseableReference<PooledByteBuffer>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ResultProducer<EncodedImage> upstream;

    public PooledByteBufferProducer(ResultProducer<EncodedImage> upstream) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = upstream;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.upstream = upstream;
    }

    @Override
    public void handle(ResultConsumer<CloseableReference<PooledByteBuffer>> consumer, RequestContext producerContext) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, consumer, producerContext) == null) {
            upstream.handle(new PooledByteBufferConsumer(consumer), producerContext);
        }
    }

    public class PooledByteBufferConsumer extends ForwardingConsumer<EncodedImage, CloseableReference<PooledByteBuffer>> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private PooledByteBufferConsumer(ResultConsumer<CloseableReference<PooledByteBuffer>> consumer) {
            super(consumer);
        }

        @Override
        public void onNewResult(EncodedImage newResult, int status) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLI(1048577, this, newResult, status) == null) {
                // Starts as null, so results that D rejects are still forwarded, as null, with
                // their status intact.
                CloseableReference<PooledByteBuffer> ref = null;
                try {
                    if (EncodedImage.D(newResult)) {
                        ref = newResult.g();
                    }
                    // Delivery happens before the finally block closes ref, so a consumer that
                    // needs the buffer after onResult returns must hold its own reference.
                    getCallback().onResult(ref, status);
                } finally {
                    // closeSafely accepts null, so this step also completes when no reference was
                    // taken or when onResult throws.
                    CloseableReference.closeSafely(ref);
                }
            }
        }
    }

}
