/*
 * Wraps a Call2 source of EncodedImage so that every non-null result reaching the caller's
 * callback has been parsed. handle passes the request straight to source, with a ChainedSubscriber
 * around the callback. ChainedSubscriber.handleResult parses an unparsed image and then forwards
 * it with its status unchanged. Null results pass through without parsing.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ChainedProducer implements Call2<EncodedImage> {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public Call2<EncodedImage> source;

    /**
     * Callback adapter used by handle: each result arrives through handleResult and leaves through
     * getCallback().onResult.
     */
    public static class ChainedSubscriber extends ForwardingCallback<EncodedImage, EncodedImage> {
        public static Interceptable $ic = null;
        public transient FieldHolder $fh;

        public ChainedSubscriber(Callback2<EncodedImage> callback2) {
            super(callback2);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {callback2};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int bit2 = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        @Override
        public void handleResult(EncodedImage encodedImage, int status) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLI(1048577, this, encodedImage, status) == null) {
                // A null image is forwarded at once with its status, so parse is never called on
                // null.
                if (encodedImage == null) {
                    getCallback().onResult(null, status);
                    return;
                }
                // Parsing is skipped when EncodedImage.isParsed reports true, so an image that
                // comes through twice is not parsed again.
                if (!EncodedImage.isParsed(encodedImage)) {
                    encodedImage.parse();
                }
                getCallback().onResult(encodedImage, status);
            }
        }
    }

    public ChainedProducer(Call2<EncodedImage> call2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {call2};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int bit2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.source = call2;
    }

    @Override
    public void handle(Callback2<EncodedImage> callback2, Request2 request2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, callback2, request2) == null) {
            // A fresh ChainedSubscriber is built for each call, so each request's callback gets
            // its own wrapper; the request itself is passed on unchanged.
            this.source.handle(new ChainedSubscriber(callback2), request2);
        }
    }
}
