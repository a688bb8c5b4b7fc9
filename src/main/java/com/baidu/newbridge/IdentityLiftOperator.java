/*
 * Shared operator that, for each downstream subscriber it is given, creates a WrappedSubscriber
 * around it, calls add() on that subscriber with the wrapper, and returns the wrapper for use
 * upstream. A single instance is created by the nested holder's static initializer and handed out
 * by getInstance(), cast to the caller's type. Because the wrapper's onNext does nothing, only
 * completion and errors reach the downstream subscriber. Each method first offers the call to $ic
 * and returns the interceptor's result when it is non-null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class IdentityLiftOperator<T> implements rx.c.b<T, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If the interceptor's init flag has bit 1, invokeInitBody takes over construction and the
     * constructor returns early.
     */
    public IdentityLiftOperator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Holder class whose static initializer the JVM runs once, the first time getInstance() reads
     * INSTANCE, so the operator is created lazily.
     */
    public static final class SingletonHolder {
        public static final IdentityLiftOperator<?> INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            IdentityLiftOperator<?> instance = null;
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            clinit:
            {
                // If the class-init interceptor answers and sets bit 1 in its flags,
                // invokePostClinit runs and creation is skipped, leaving INSTANCE null. A non-null
                // interceptor in the result also becomes this holder's $ic.
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-553656152, "Lcom/baidu/newbridge/g02$b;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-553656152, "Lcom/baidu/newbridge/g02$b;");
                            break clinit;
                        }
                    }
                }
                instance = new IdentityLiftOperator<>();
            }
            INSTANCE = instance;
        }
    }


    /**
     * Returns a typed instance of the operator.
     *
     * @param <T> the value type
     * @return the instance of the operator
     */
    public static <T> IdentityLiftOperator<T> getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65537, null);
            if (invokeV != null) {
                return (IdentityLiftOperator) invokeV.objValue;
            }
        }
        // One instance serves every T. The cast is unchecked, but the class holds no state typed
        // by T.
        return (IdentityLiftOperator<T>) SingletonHolder.INSTANCE;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, subscriber);
            if (invokeL != null) {
                return (Subscriber) invokeL.objValue;
            }
        }

        // A fresh wrapper is made per call, so the one shared operator keeps no per-subscriber
        // state.
        WrappedSubscriber wrapper = new WrappedSubscriber(this, subscriber);
        subscriber.add(wrapper);
        return wrapper;
    }
}
