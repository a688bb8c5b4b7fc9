/*
 * Holds one ZeroArgAction in an AtomicReference and runs it at most once: on the first
 * unsubscribe() that still finds a value other than the shared EMPTY sentinel. EMPTY also marks
 * the subscription as finished, so isUnsubscribed() just compares the stored reference with it.
 * Every method first checks the static $ic interceptor. If it returns an InterceptResult, that
 * result's value is used and the normal body is skipped. Constructors hand their body to
 * invokeInitBody when the context flag has bit 1 set.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicReference;

/* Subscription that runs its ZeroArgAction once when unsubscribed. */
public final class ActionSubscription implements Unsubscribable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Starts as the given action, or as null when built by the no-argument constructor. After
     * unsubscribe it holds EMPTY and is never set back.
     */
    public AtomicReference<ZeroArgAction> action;

    /**
     * Shared sentinel compared by identity: any subscription whose reference equals it counts as
     * unsubscribed.
     */
    public static ZeroArgAction EMPTY;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-325407450, "Lcom/baidu/newbridge/hi;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When bit 1 of the returned flags is set, the post-clinit hook runs and the
                    // EMPTY assignment below is skipped.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-325407450, "Lcom/baidu/newbridge/hi;");
                        break init;
                    }
                }
            }
            EMPTY = new NoOpAction();
        }
    }

    /**
     * Builds a subscription with no action. It reports not unsubscribed until unsubscribe() is
     * called, and that call runs nothing.
     */
    public static ActionSubscription create() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (ActionSubscription) result.objValue;
            }
        }
        return new ActionSubscription();
    }

    public ActionSubscription() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        action = new AtomicReference<>();
    }

    public static ActionSubscription createWith(ZeroArgAction zeroArgAction) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, null, zeroArgAction);
            if (result != null) {
                return (ActionSubscription) result.objValue;
            }
        }
        return new ActionSubscription(zeroArgAction);
    }

    public ActionSubscription(ZeroArgAction zeroArgAction) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = zeroArgAction;
            interceptable.invokeUnInit(65538, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65538, context);
                return;
            }
        }
        action = new AtomicReference<>(zeroArgAction);
    }

    @Override
    public boolean isUnsubscribed() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A null action (from create()) is not EMPTY, so a fresh empty subscription still reports
        // false here.
        return action.get() == EMPTY;
    }

    @Override
    public void unsubscribe() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            ZeroArgAction current = action.get();
            ZeroArgAction zeroArgAction = EMPTY;
            // Checks with a plain read first, so repeated calls skip the atomic write.
            if (current == zeroArgAction) {
                return;
            }
            // getAndSet gives the old action to exactly one caller, even when several threads
            // unsubscribe at once. The others get EMPTY back and run nothing.
            ZeroArgAction previous = action.getAndSet(zeroArgAction);
            // The null check covers subscriptions made by create(). The EMPTY check covers losing
            // the swap to a concurrent caller.
            if (previous != null && previous != zeroArgAction) {
                previous.call();
            }
        }
    }
}
