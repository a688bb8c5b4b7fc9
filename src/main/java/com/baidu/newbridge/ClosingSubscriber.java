/*
 * Subscribes to the closing source and turns its signals into actions on one BufferSubscriber.
 * Every item flushes the buffer whatever its value, completion completes the buffered stream after
 * a final flush, and an error fails the buffered stream and drops pending items. The closing
 * source ending therefore ends the whole buffered output.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ClosingSubscriber extends Subscriber {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BufferWithClosing.BufferSubscriber bufferSubscriber;

    public ClosingSubscriber(BufferWithClosing bufferWithClosing, BufferWithClosing.BufferSubscriber bufferSubscriber) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bufferWithClosing, bufferSubscriber};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // When the hook builds the object, bufferSubscriber stays null, so the hook must
                // also handle the three callbacks.
                this.bufferSubscriber = null;
                return;
            }
        }
        this.bufferSubscriber = bufferSubscriber;
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.bufferSubscriber.onCompleted();
        }
    }

    @Override
    public void onError(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, th) == null) {
            this.bufferSubscriber.onError(th);
        }
    }

    @Override
    public void onNext(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, obj) == null) {
            // The emitted value is ignored; only the fact that something arrived matters.
            this.bufferSubscriber.emitBuffer();
        }
    }
}
