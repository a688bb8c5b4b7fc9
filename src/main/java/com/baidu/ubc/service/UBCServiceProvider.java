/*
 * Static locator that hands out one cached instance of each of seven service interfaces: app
 * config, external, IPC, AB test, context, log-id preferences and uploader. Each getter returns
 * its cached static field if set. Otherwise it fills iubcServiceFactory through getServiceFactory,
 * asks that factory for the service and caches the answer. getServiceFactory copies the factory
 * once from UBCServiceFactoryProvider under the class lock. It is never refreshed afterwards, even
 * if the provider's factory is later replaced. As elsewhere, a non-null result from the
 * interceptor $ic is returned in place of the whole lookup.
 */
package com.baidu.ubc.service;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ubc.IUBCABTest;
import com.baidu.ubc.IUBCContext;
import com.baidu.ubc.IUBCUploader;
import com.baidu.ubc.inter.IAppConfigService;
import com.baidu.ubc.inter.IExternalService;
import com.baidu.ubc.inter.IIPCService;
import com.baidu.ubc.inter.IUBCLogIdSpService;
import com.baidu.ubc.inter.IUBCServiceFactory;

public class UBCServiceProvider {
    public static Interceptable $ic;
    /**
     * Local copy of the provider's factory; volatile so the value set under the lock in
     * getServiceFactory is visible to unlocked readers.
     */
    public static volatile IUBCServiceFactory iubcServiceFactory;
    /**
     * Each service cache starts null and is set on the first lookup. If the factory answers null,
     * the field stays null and the next call asks again.
     */
    public static IAppConfigService mAppConfigService;
    public static IExternalService mExternalService;
    public static IIPCService mIPCService;
    public static IUBCABTest mUBCABTestService;
    public static IUBCContext mUBCContextService;
    public static IUBCLogIdSpService mUBCLogIdSpService;
    public static IUBCUploader mUBCUploaderService;
    public transient FieldHolder $fh;

    public UBCServiceProvider() {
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

    public static IAppConfigService getAppConfigService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (IAppConfigService) result.objValue;
            }
        }
        // Read once into a local so the null check and the return see the same value even if
        // another thread writes the field in between.
        IAppConfigService appConfigService = mAppConfigService;
        if (appConfigService != null) {
            return appConfigService;
        }
        // Checked before calling getServiceFactory so the class lock is taken only while the
        // factory is still missing.
        if (iubcServiceFactory == null) {
            iubcServiceFactory = getServiceFactory();
        }
        // If the provider yielded no factory, nothing is cached and null is returned.
        if (iubcServiceFactory != null) {
            mAppConfigService = iubcServiceFactory.getAppConfigService();
        }
        return mAppConfigService;
    }

    public static IExternalService getExternalService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (IExternalService) result.objValue;
            }
        }
        // Same cache-then-factory path as getAppConfigService, caching the factory's
        // getExternalService answer.
        IExternalService externalService = mExternalService;
        if (externalService != null) {
            return externalService;
        }
        if (iubcServiceFactory == null) {
            iubcServiceFactory = getServiceFactory();
        }
        if (iubcServiceFactory != null) {
            mExternalService = iubcServiceFactory.getExternalService();
        }
        return mExternalService;
    }

    public static IIPCService getIPCService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (IIPCService) result.objValue;
            }
        }
        // Example: on the first call mIPCService and iubcServiceFactory are null, so
        // getServiceFactory fetches factory F and F.getIPCService() returns S, which is stored. A
        // second call returns S straight away without touching F.
        IIPCService ipcService = mIPCService;
        if (ipcService != null) {
            return ipcService;
        }
        if (iubcServiceFactory == null) {
            iubcServiceFactory = getServiceFactory();
        }
        if (iubcServiceFactory != null) {
            mIPCService = iubcServiceFactory.getIPCService();
        }
        return mIPCService;
    }

    public static IUBCServiceFactory getServiceFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return (IUBCServiceFactory) result.objValue;
            }
        }
        // The lock makes concurrent first callers fetch from UBCServiceFactoryProvider one at a
        // time. The inner null check means only the first of them actually fetches; if it gets
        // null, later calls retry.
        synchronized (UBCServiceProvider.class) {
            if (iubcServiceFactory == null) {
                iubcServiceFactory = UBCServiceFactoryProvider.getUBCServiceFactory();
            }
        }
        // Returned outside the lock; being volatile, the field shows the value written inside it.
        return iubcServiceFactory;
    }

    public static IUBCABTest getUBCABTestService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (IUBCABTest) result.objValue;
            }
        }
        // Same path as getAppConfigService for the AB-test service.
        IUBCABTest abTestService = mUBCABTestService;
        if (abTestService != null) {
            return abTestService;
        }
        if (iubcServiceFactory == null) {
            iubcServiceFactory = getServiceFactory();
        }
        if (iubcServiceFactory != null) {
            mUBCABTestService = iubcServiceFactory.getUBCABTestService();
        }
        return mUBCABTestService;
    }

    public static IUBCContext getUBCContextService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, null);
            if (result != null) {
                return (IUBCContext) result.objValue;
            }
        }
        // Same path as getAppConfigService for the context service.
        IUBCContext contextService = mUBCContextService;
        if (contextService != null) {
            return contextService;
        }
        if (iubcServiceFactory == null) {
            iubcServiceFactory = getServiceFactory();
        }
        if (iubcServiceFactory != null) {
            mUBCContextService = iubcServiceFactory.getUBCContextService();
        }
        return mUBCContextService;
    }

    public static IUBCLogIdSpService getUBCLogIdSpService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65543, null);
            if (result != null) {
                return (IUBCLogIdSpService) result.objValue;
            }
        }
        // Same path as getAppConfigService, except the factory method called is getLogIdSpService.
        IUBCLogIdSpService logIdSpService = mUBCLogIdSpService;
        if (logIdSpService != null) {
            return logIdSpService;
        }
        if (iubcServiceFactory == null) {
            iubcServiceFactory = getServiceFactory();
        }
        if (iubcServiceFactory != null) {
            mUBCLogIdSpService = iubcServiceFactory.getLogIdSpService();
        }
        return mUBCLogIdSpService;
    }

    public static IUBCUploader getUBCUploaderService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, null);
            if (result != null) {
                return (IUBCUploader) result.objValue;
            }
        }
        // Same path as getAppConfigService for the uploader service.
        IUBCUploader uploaderService = mUBCUploaderService;
        if (uploaderService != null) {
            return uploaderService;
        }
        if (iubcServiceFactory == null) {
            iubcServiceFactory = getServiceFactory();
        }
        if (iubcServiceFactory != null) {
            mUBCUploaderService = iubcServiceFactory.getUBCUploaderService();
        }
        return mUBCUploaderService;
    }
}
