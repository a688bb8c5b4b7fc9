/*
 * Binds one subscriber object to one reflected handler method, the event class that method
 * accepts, and the event currently waiting to be delivered. The bus creates these while
 * registering, clones them for each posted event, and calls invoke to run the handler on mEvent.
 * Equality depends only on which subscriber instance is held.
 */
package com.baidu.browser.core.event;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;

public final class BdSubscription {
    /**
     * Event handed to the next invoke call; while it is null, invoke does nothing.
     */
    public Object mEvent;
    public Class<?> mEventClass;
    public Method mMethod;
    public Object mSubscriber;
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public BdSubscription(Object subscriber, Method method, Class<?> eventClazz) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = subscriber;
            args[1] = method;
            args[2] = eventClazz;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mSubscriber = subscriber;
        this.mMethod = method;
        this.mEventClass = eventClazz;
    }

    @Override
    public boolean equals(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, o);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Subscribers are compared by reference and method and event class are ignored, so two
        // subscriptions of the same object for different event classes are equal.
        return (o instanceof BdSubscription) && this.mSubscriber == ((BdSubscription) o).mSubscriber;
    }

    public String getSubscriberName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.mSubscriber.getClass().getSimpleName();
    }

    public void invoke() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            try {
                // Reflection exceptions, including one thrown inside the handler and wrapped in
                // InvocationTargetException, are printed and not passed on, so a failing handler
                // does not stop the bus's loop over the remaining ones.
                if (this.mEvent != null) {
                    this.mMethod.invoke(this.mSubscriber, this.mEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BdSubscription clone() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return (BdSubscription) result.objValue;
        }
        // The copy shares subscriber, method and event class but leaves mEvent null, so the caller
        // must set the event before calling invoke.
        return new BdSubscription(this.mSubscriber, this.mMethod, this.mEventClass);
    }
}
