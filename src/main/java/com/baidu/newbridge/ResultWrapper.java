/*
 * Subclasses the image pipeline's AbstractProducerToDataSourceAdapter and adds a static factory
 * that returns the instance typed as DataSource. The constructors only route three arguments to
 * the superclass. On one path, the static $ic hook can substitute those arguments and run the
 * constructor body itself.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.imagepipeline.datasource.AbstractProducerToDataSourceAdapter;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.listener.RequestListener2;
import com.facebook.datasource.DataSource;

public class ResultWrapper<T> extends AbstractProducerToDataSourceAdapter<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ResultWrapper(Producer<T> responseHandler, SettableProducerContext imageRequestState, RequestListener2 listener) {
        // Java allows no statements before this(...), so the hook is consulted inside the
        // newInitContext argument expression, ahead of the superclass constructor.
        this(newInitContext(responseHandler, imageRequestState, listener), responseHandler, imageRequestState, listener);
    }

    // A non-null context means the interceptor supplies the super arguments and runs the constructor body.
    private ResultWrapper(InitContext context, Producer<T> responseHandler, SettableProducerContext imageRequestState, RequestListener2 listener) {
        // With a context, the superclass receives callArgs[0], [1] and [2] from that context, and
        // these can differ from the caller's arguments.
        super(context != null ? (Producer) context.callArgs[0] : responseHandler,
                context != null ? (SettableProducerContext) context.callArgs[1] : imageRequestState,
                context != null ? (RequestListener2) context.callArgs[2] : listener);
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
        }
    }

    /**
     * Returns a context only when $ic is set and its invokeUnInit call marks flag bit 1. In every
     * other case it returns null, and construction proceeds with the caller's own arguments.
     */
    private static InitContext newInitContext(Producer<?> responseHandler, SettableProducerContext imageRequestState, RequestListener2 listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            newInitContext.initArgs = initArgs;
            initArgs[0] = responseHandler;
            initArgs[1] = imageRequestState;
            initArgs[2] = listener;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return newInitContext;
            }
        }
        return null;
    }

    /**
     * Factory that returns the wrapper typed as DataSource. A non-null interceptor result replaces the
     * new instance.
     */
    public static <T> DataSource<T> create(Producer<T> responseHandler, SettableProducerContext imageRequestState, RequestListener2 listener) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65537, null, responseHandler, imageRequestState, listener)) != null) {
            return (DataSource) invokeLLL.objValue;
        }
        // Goes through the public constructor, so the hook is consulted again while the instance
        // is built.
        return new ResultWrapper<>(responseHandler, imageRequestState, listener);
    }
}
