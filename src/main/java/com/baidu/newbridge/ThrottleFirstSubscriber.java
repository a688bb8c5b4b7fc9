/*
 * Passes through only the first item of each time window. onNext compares the current time from
 * operator.scheduler.b() with lastEmitTime, forwards the item when the gap is at least
 * operator.windowMillis, and drops it otherwise. Completion and errors go to child unchanged.
 * onStart requests Long.MAX_VALUE, so upstream is not limited by demand.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ThrottleFirstSubscriber extends Subscriber {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public Subscriber child;
    /**
     * -1 marks that nothing has been forwarded yet, so the first item always passes.
     */
    public long lastEmitTime = -1;
    public OperatorThrottleFirst operator;

    /**
     * actual goes to the Subscriber super constructor; child is the subscriber that receives the
     * forwarded events.
     */
    public ThrottleFirstSubscriber(OperatorThrottleFirst operatorThrottleFirst, Subscriber actual, Subscriber child) {
        super(actual);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {operatorThrottleFirst, actual, child};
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
        this.operator = operatorThrottleFirst;
        this.child = child;
    }

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Requests without limit, so items dropped by the window never count against a finite
            // demand.
            request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.child.onCompleted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, throwable) == null) {
            this.child.onError(throwable);
        }
    }

    @Override
    public void onNext(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, obj) == null) {
            long now = this.operator.scheduler.b();
            long last = this.lastEmitTime;
            // With windowMillis 500, items at 0, 200 and 600 ms give: 0 forwarded, 200 dropped
            // (gap 200), 600 forwarded (gap 600). The window restarts only from forwarded items,
            // never from dropped ones.
            if (last == -1 || now - last >= this.operator.windowMillis) {
                this.lastEmitTime = now;
                this.child.onNext(obj);
            }
        }
    }
}
