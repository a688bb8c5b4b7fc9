/*
 * Specializes the producer-to-data-source adapter for reference-counted CloseableReference
 * results, so the adapter and its callers each hold their own reference. create builds an instance
 * inside an optional trace section. Incoming results are cloned before the parent receives them,
 * getResult gives each caller a fresh clone, and releaseValue closes a reference handed back for
 * release.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.common.references.CloseableReference;

public class CloseableProducerToDataSourceAdapter<T> extends ProducerToDataSourceAdapter<CloseableReference<T>> {
    public transient FieldHolder $fh;
    public static Interceptable $ic;

    public CloseableProducerToDataSourceAdapter(ResponseHandler<CloseableReference<T>> responseHandler, ImageRequestState imageRequestState, ImageRequestListener requestListener) {
        super(responseHandler, imageRequestState, requestListener);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[3];
            newInitContext.initArgs = objArr;
            objArr[0] = responseHandler;
            objArr[1] = imageRequestState;
            objArr[2] = requestListener;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    public static <T> ImageDataSource<CloseableReference<T>> create(ResponseHandler<CloseableReference<T>> responseHandler, ImageRequestState imageRequestState, ImageRequestListener requestListener) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65537, null, responseHandler, imageRequestState, requestListener)) != null) {
            return (ImageDataSource) invokeLLL.objValue;
        }
        // The construction runs inside a trace section named after this method, but only while
        // tracing is reported on.
        if (TraceUtils.isTracing()) {
            TraceUtils.beginSection("CloseableProducerToDataSourceAdapter#create");
        }
        CloseableProducerToDataSourceAdapter closeableProducerToDataSourceAdapter = new CloseableProducerToDataSourceAdapter(responseHandler, imageRequestState, requestListener);
        if (TraceUtils.isTracing()) {
            TraceUtils.endSection();
        }
        return closeableProducerToDataSourceAdapter;
    }

    @Override
    public void releaseValue(CloseableReference<T> reference) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, reference) == null) {
            // closeSafely accepts null, so releasing an absent value does nothing.
            CloseableReference.closeSafely(reference);
        }
    }

    @Override
    public CloseableReference<T> getResult() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (CloseableReference) invokeV.objValue;
        }
        // Each call returns a new clone that the caller owns and must close; a null or
        // no-longer-valid stored reference gives null.
        return CloseableReference.cloneOrNull((CloseableReference) super.getResult());
    }

    @Override
    public void onNewResultImpl(CloseableReference<T> reference, int i, ProducerContext producerContext) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048579, this, reference, i, producerContext) == null) {
            // The incoming reference still belongs to the producer, so the parent gets its own
            // clone. For example, a reference count of 1 becomes 2 here, and the producer's later
            // close leaves this adapter's copy open.
            super.onNewResultImpl(CloseableReference.cloneOrNull(reference), i, producerContext);
        }
    }
}
