/*
 * Runs an image request through an input producer, and switches to a fallback producer when the
 * input fails or cannot deliver a fitting final image. handle wraps the caller's callback in a
 * DelegatingConsumer and passes it to inputProducer. Results then reach onNewResultImpl, which
 * forwards the images it accepts. On a failure, or on a final image that does not fit, it calls
 * fallbackProducer.handle with the caller's own callback and the same request. handle and both
 * consumer callbacks run their own body only when the Titan hook $ic is unset or returns null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.imagepipeline.request.ImageRequest;

public class DelegatingProducer implements Call2<EncodedImage> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Call2<EncodedImage> fallbackProducer;
    public Call2<EncodedImage> inputProducer;

    /**
     * Inner class, so it reads the enclosing producer's fallbackProducer. One instance is made per
     * handle call and keeps that call's request for a possible fallback run.
     */
    public class DelegatingConsumer extends ForwardingCallback<EncodedImage, EncodedImage> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Request2 context;

        public DelegatingConsumer(Callback2<EncodedImage> callback, Request2 request) {
            super(callback);
            this.context = request;
        }

        @Override
        public void onFailure(Throwable throwable) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, throwable) == null) {
                // The failure itself is not passed on. getCallback() is the caller's callback, so
                // the caller sees only what the fallback producer delivers.
                DelegatingProducer.this.fallbackProducer.handle(getCallback(), this.context);
            }
        }

        // Images that don't fit the requested size are retried with the fallback producer
        @Override
        public void onNewResultImpl(EncodedImage encodedImage, int i) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLI(1048578, this, encodedImage, i) == null) {
                ImageRequest request = this.context.getImageRequest();
                boolean isLast = StatusFlags.isLast(i);
                boolean fitsImage = ImageSizeUtils.fitsImage(encodedImage, request.o());
                if (encodedImage != null && (fitsImage || request.g())) {
                    // Only a final image that fits keeps its status unchanged. Every other image
                    // passed on gets bit 1 turned off in its status.
                    if (isLast && fitsImage) {
                        getCallback().onNewResult(encodedImage, i);
                    } else {
                        // Example: a status of 5 becomes 4, and a status of 4 stays 4.
                        int flaggedStatus = i & ~1;
                        getCallback().onNewResult(encodedImage, flaggedStatus);
                    }
                }
                // This runs after the forwarding above. So when request.g() is true, the caller
                // has already received this non-fitting final image with bit 1 cleared, before the
                // image is closed here and the fallback takes over.
                if (isLast && !fitsImage) {
                    EncodedImage.closeSafely(encodedImage);
                    DelegatingProducer.this.fallbackProducer.handle(getCallback(), this.context);
                }
            }
        }
    }

    public DelegatingProducer(Call2<EncodedImage> inputProducer, Call2<EncodedImage> fallbackProducer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {inputProducer, fallbackProducer};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int mode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.inputProducer = inputProducer;
        this.fallbackProducer = fallbackProducer;
    }

    @Override
    public void handle(Callback2<EncodedImage> callback, Request2 request) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, callback, request) == null) {
            this.inputProducer.handle(new DelegatingConsumer(callback, request), request);
        }
    }
}
