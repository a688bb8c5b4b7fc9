/*
 * Forwards items to a downstream child until the operator's limit is reached, then completes the
 * child and unsubscribes itself. The completed flag lets onCompleted, onError and limit completion
 * reach the child at most once between them. TakeSubscriberProducer also reads that flag to stop
 * requesting. Upstream producers are wrapped so that requests are capped at the limit.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TakeSubscriber extends StreamSubscriber {
    public static Interceptable $ic;
    public StreamSubscriber child;
    /**
     * Counts every onNext received while subscribed, including items past the limit, so it can
     * exceed the limit.
     */
    public int emitted;
    /**
     * Set before the child hears of completion or error, so no later terminal event is forwarded.
     */
    public boolean completed;
    public transient FieldHolder $fh;
    public OperatorTake operatorTake;

    public TakeSubscriber(OperatorTake operatorTake, StreamSubscriber child) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {operatorTake, child};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.operatorTake = operatorTake;
        this.child = child;
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (!this.completed) {
                this.completed = true;
                this.child.onCompleted();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, error) == null) {
            if (!this.completed) {
                this.completed = true;
                try {
                    this.child.onError(error);
                } finally {
                    // Unsubscribes even if the child's onError throws.
                    unsubscribe();
                }
            }
        }
    }

    @Override
    public void onNext(Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, value) == null) {
            if (!isUnsubscribed()) {
                // The count before incrementing decides forwarding. With limit 3, the items seen
                // at counts 0, 1 and 2 pass, and the third also sets reachedLimit because emitted
                // becomes 3.
                int previous = this.emitted;
                this.emitted = previous + 1;
                if (previous < this.operatorTake.limit) {
                    boolean reachedLimit = this.emitted == this.operatorTake.limit;
                    this.child.onNext(value);
                    if (reachedLimit && !this.completed) {
                        this.completed = true;
                        try {
                            this.child.onCompleted();
                        } finally {
                            // Unsubscribes even if the child's onCompleted throws.
                            unsubscribe();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setProducer(RequestProducer requestProducer) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, requestProducer) == null) {
            // The child sees a wrapping producer, so its requests are trimmed to what the limit
            // still allows.
            this.child.setProducer(new TakeSubscriberProducer(this, requestProducer));
        }
    }
}
