/*
 * Static helpers that decide whether the performance tool is enabled for the current app. The flag
 * is stored per app in a shared-preferences file named swan_about_page_sp, under a key made of the
 * pref_tool_ prefix and the app key. The preferences wrapper is created lazily once per process.
 * The flag is read once and then cached in sEnablePerfTool. Each method first lets the installed
 * interceptor supply its result, and uses its own logic only when that yields nothing.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.aps.SwanAppApsUtils;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.storage.sp.SwanAppSharedPrefsWrapper;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutPresenter {
    public static Interceptable $ic = null;
    public static final String OFFLINE_PREF_TOOL_PREFIX = "pref_tool_";
    public static final String SWAN_ABOUT_PAGE_SP = "swan_about_page_sp";
    /**
     * Volatile so that the double-checked creation in getAboutSharedPrefsWrapper publishes a fully
     * built wrapper to other threads.
     */
    public static volatile SwanAppSharedPrefsWrapper sAboutSharedPrefsWrapper;
    /**
     * -1 means not yet read, 1 means enabled, and any other value means disabled.
     */
    public static int sEnablePerfTool = -1;
    public transient FieldHolder $fh;

    public SwanAppAboutPresenter() {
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
    }

    static {
        // During class initialisation, an interceptor taken from the shared storage replaces $ic.
        // When bit 1 of its flags is set, a post-initialisation hook is also called.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1879967124, "Lcom/baidu/swan/apps/core/fragment/SwanAppAboutPresenter;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1879967124, "Lcom/baidu/swan/apps/core/fragment/SwanAppAboutPresenter;");
                }
            }
        }
    }

    public static boolean isPerfToolEnable() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65540, null)) != null) {
            return invokeV.booleanValue;
        }
        // The first call loads the stored value. Later calls return the cache even if the current
        // app key has changed, unless something else assigns the field again.
        if (sEnablePerfTool == -1) {
            // A missing key yields 0, so the tool is off and 0 is cached. This means the
            // preferences are not read again.
            sEnablePerfTool = getAboutSharedPrefsWrapper().getInt(getPerfToolStorageName(), 0);
        }
        return sEnablePerfTool == 1;
    }

    public static String getPerfToolStorageName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return (String) invokeV.objValue;
        }
        // The running SwanApp's own key is used when there is one. Otherwise the key is derived
        // from the global app id.
        SwanApp swanApp = SwanApp.getOrNull();
        String appKey;
        if (swanApp == null) {
            appKey = SwanAppApsUtils.getAppKey(Swan.get().getAppId());
        } else {
            appKey = swanApp.getAppKey();
        }
        // For example, an app key of abc gives the preference key pref_tool_abc.
        return "pref_tool_" + appKey;
    }

    public static SwanAppSharedPrefsWrapper getAboutSharedPrefsWrapper() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (SwanAppSharedPrefsWrapper) invokeV.objValue;
        }
        // Double-checked locking: the unsynchronised test skips the lock once the wrapper exists,
        // and the second test inside the lock stops two threads from both creating one.
        if (sAboutSharedPrefsWrapper == null) {
            synchronized (SwanAppAboutPresenter.class) {
                if (sAboutSharedPrefsWrapper == null) {
                    sAboutSharedPrefsWrapper = new SwanAppSharedPrefsWrapper(SWAN_ABOUT_PAGE_SP, true);
                }
            }
        }
        return sAboutSharedPrefsWrapper;
    }
}
