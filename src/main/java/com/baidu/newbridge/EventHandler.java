/*
 * Lazily created, process-wide EventListener2 whose handleEvent does nothing beyond offering each
 * event to the Titan interceptor $ic. getInstance creates the single instance on its first call
 * while holding the class lock. The static initializer runs before any of this and may install $ic
 * from the class-init interceptor store, which decides whether later calls are redirected.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EventHandler implements EventListener2 {
    /**
     * Written only inside getInstance, while the EventHandler class lock is held.
     */
    public static EventHandler instance;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public EventHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public static EventHandler getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (EventHandler) invokeV.objValue;
        }
        EventHandler handler;
        // Both the null check and the read of instance happen inside the lock, so concurrent first
        // calls get the same object. The value returned is the local copy taken under the lock.
        synchronized (EventHandler.class) {
            if (instance == null) {
                instance = new EventHandler();
            }
            handler = instance;
        }
        return handler;
    }

    @Override
    public void handleEvent(Event event) {
        Interceptable interceptable = $ic;
        // Events are accepted and dropped unless the interceptor handles them.
        if (interceptable == null || interceptable.invokeL(1048576, this, event) == null) {
        }
    }

    static {
        // The store may hold no interceptor, in which case $ic stays null and every method runs
        // its plain body.
        ClassClinitInterceptable interceptor = ClassClinitInterceptorStorage.$ic;
        if (interceptor != null) {
            InterceptResult invokeClinit = interceptor.invokeClinit(-1497712946, "Lcom/baidu/newbridge/gw1;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                // Only a non-null interceptor replaces $ic. Bit 1 of the flags requests a
                // post-initialization callback with the same id and descriptor string.
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptor.invokePostClinit(-1497712946, "Lcom/baidu/newbridge/gw1;");
                }
            }
        }
    }
}
