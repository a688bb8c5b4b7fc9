/*
 * Subscriber that forwards onStart, onNext, onError, onCompleted, setProducer and toString to a
 * wrapped RecordingSubscriber, keeping no state of its own. The create factory builds the recorder
 * with an initial request count, wraps it, and also passes the recorder to the wrapper's inherited
 * add before returning. Each method checks the static interceptor $ic first, and a non-null result
 * replaces the forwarding call.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DelegatingSubscriber2<T> extends AbstractSubscriber<T> implements CheckableSubscriber<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Receives every delegated call. Since no forwarding method checks it for null, a null source
     * makes them throw NullPointerException.
     */
    public RecordingSubscriber<T> source;

    public DelegatingSubscriber2(RecordingSubscriber<T> source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            newInitContext.initArgs = args;
            args[0] = source;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Flag bit 1 means the interceptor ran the constructor body, so source is left
            // unassigned on that path.
            if ((flag & 1) != 0) {
                int flagBit2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.source = source;
    }

    public static <T> DelegatingSubscriber2<T> create(long initialRequest) {
        InterceptResult invokeJ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeJ = interceptable.invokeJ(65537, null, initialRequest)) != null) {
            return (DelegatingSubscriber2) invokeJ.objValue;
        }
        // initialRequest goes only to the recorder. For example, create(5) builds a
        // RecordingSubscriber with 5, and the wrapper never stores the count.
        RecordingSubscriber recorder = new RecordingSubscriber(initialRequest);
        DelegatingSubscriber2<T> subscriber = new DelegatingSubscriber2<>(recorder);
        // Besides being the delegate, the recorder is passed to add, inherited from
        // AbstractSubscriber.
        subscriber.add(recorder);
        return subscriber;
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.source.onCompleted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, throwable) == null) {
            this.source.onError(throwable);
        }
    }

    @Override
    public void onNext(T t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, t) == null) {
            this.source.onNext(t);
        }
    }

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            this.source.onStart();
        }
    }

    @Override
    public void setProducer(RequestProducer p) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, p) == null) {
            // The producer is not stored on this wrapper; only the recorder receives it.
            this.source.setProducer(p);
        }
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.source.toString() : (String) invokeV.objValue;
    }
}
