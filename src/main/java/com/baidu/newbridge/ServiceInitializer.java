/*
 * Singleton facade over the push helper's shared INSTANCE, with no state of its own. isReady asks
 * the helper whether push is available for a context. fetchConfig gives a PushTokenTask carrying
 * the callback to the helper's runWhenInitialized. initSdk packs the application context and an
 * enabled flag into a ContextHolder and hands a SessionStartTask to ThreadUtils2.execute. Each
 * method first offers the call to the interceptor in $ic, whose non-null result replaces the body.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ServiceInitializer {
    /**
     * Built once in the static initializer. It stays null when the class-init interceptor sets
     * flag bit 1, and getInstance then returns null.
     */
    public static ServiceInitializer INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-1497957040, "Lcom/baidu/newbridge/a31;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // The labelled break skips creating INSTANCE, so the post-init hook is the
                    // only initialization done in that case.
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(-1497957040, "Lcom/baidu/newbridge/a31;");
                        break clinit;
                    }
                }
            }
            INSTANCE = new ServiceInitializer();
        }
    }

    public ServiceInitializer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }

    public static ServiceInitializer getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (ServiceInitializer) invokeV.objValue;
        }
        // The same object is returned on every call unless the interceptor supplies another.
        return INSTANCE;
    }

    public boolean isReady(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, context)) != null) {
            return invokeL.booleanValue;
        }
        // Nothing is cached here, so each call asks the push helper again with the given context.
        return HonorPushHelper.INSTANCE.isPushAvailable(context);
    }

    public void fetchConfig(ResultCallback5<String> callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, callback) == null) {
            HonorPushHelper honorPushHelper = HonorPushHelper.INSTANCE;
            // The callback goes both into the task and, as the second argument, to
            // runWhenInitialized; the task's third argument is false.
            honorPushHelper.runWhenInitialized(new PushTokenTask(honorPushHelper, callback, false), callback);
        }
    }

    public void initSdk(Context context, boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048578, this, context, enabled) == null) {
            HonorPushHelper honorPushHelper = HonorPushHelper.INSTANCE;
            ContextHolder contextHolder = new ContextHolder();
            // Holds the application context rather than the caller's, so the holder keeps no
            // reference to an Activity passed in. A null context makes this line throw
            // NullPointerException.
            contextHolder.context = context.getApplicationContext();
            ContextHolder.setEnabled(contextHolder, enabled);
            // Session start is handed to ThreadUtils2.execute instead of running in this method,
            // so initSdk does not wait for it.
            ThreadUtils2.execute(new SessionStartTask(honorPushHelper, contextHolder));
        }
    }
}
