/*
 * Supplies one shared RealOpenCookieSyncImpl, created lazily on the first call to get and then
 * kept in the static instance field. The constructor is private, so the factory is used only
 * through get, unless $ic supplies its own result first.
 */
package com.baidu.swan.cookiesync.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RealOpenCookieSyncImpl_Factory {
    public static Interceptable $ic;
    /**
     * Null until the first call to get. It is read and written only inside the class-level lock
     * there.
     */
    public static volatile RealOpenCookieSyncImpl instance;
    public transient FieldHolder $fh;

    private RealOpenCookieSyncImpl_Factory() {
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

    public static RealOpenCookieSyncImpl get() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV;
        RealOpenCookieSyncImpl realOpenCookieSyncImpl;
        if (interceptable != null && (invokeV = interceptable.invokeV(65537, null)) != null) {
            return (RealOpenCookieSyncImpl) invokeV.objValue;
        }
        // Every call takes the class lock, even after creation, so threads racing on the first
        // call still share one instance.
        synchronized (RealOpenCookieSyncImpl_Factory.class) {
            if (instance == null) {
                instance = new RealOpenCookieSyncImpl();
            }
            realOpenCookieSyncImpl = instance;
        }
        return realOpenCookieSyncImpl;
    }
}
