/*
 * Open-app policy that permits launching other apps. Both permission checks return true, and
 * openApp starts the given intent through SwanAppActivityUtils.startActivitySafely. Only the
 * context and intent reach the launch; appKey, scheme and packageName do not change its outcome.
 * The class initializer sets DEBUG from SwanAppLibConfig unless the class-level interceptor takes
 * over, and each method defers to a non-null answer from the static Titan interceptor $ic.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.content.Context;
import android.content.Intent;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanOpenAppConfig;
import com.baidu.swan.apps.util.SwanAppActivityUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 默认实现。支持打开所有的app
 *
 */
public class DefaultSwanOpenAppConfig implements ISwanOpenAppConfig {

    public static boolean DEBUG;
    public static final String TAG = "DefaultAdOpenAppConfig";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan 热修复拦截类初始化
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        // The class-level interceptor may install a replacement $ic. When its reply sets flag bit
        // 1, invokePostClinit runs; in every other case, including no interceptor or a null reply,
        // DEBUG mirrors SwanAppLibConfig.DEBUG.
        if (clinitInterceptable != null) {
            InterceptResult result = clinitInterceptable.invokeClinit(1497726566,
                    "Lcom/baidu/swan/apps/adaptation/implementation/DefaultSwanOpenAppConfig;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(1497726566,
                            "Lcom/baidu/swan/apps/adaptation/implementation/DefaultSwanOpenAppConfig;");
                } else {
                    DEBUG = SwanAppLibConfig.DEBUG;
                }
            } else {
                DEBUG = SwanAppLibConfig.DEBUG;
            }
        } else {
            DEBUG = SwanAppLibConfig.DEBUG;
        }
    }

    /**
     * If the interceptor sets bit 1 of the init flag, it gets this instance and runs its own init
     * body; otherwise the constructor does nothing further.
     */
    public DefaultSwanOpenAppConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
    }

    /**
     * 是否允许打开其他APP.
     *
     * @return true表示不过滤，否则过滤
     */
    @Override
    public boolean isAllowedOpenApp() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Permissive default: no app is filtered out.
        return true;
    }

    /**
     * 是否允许打开百度系APP.
     *
     * @return true表示不过滤，否则过滤
     */
    @Override
    public boolean isAllowedOpenBaiduApp() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Same permissive default, independent of the answer from isAllowedOpenApp.
        return true;
    }

    /**
     * 打开其他APP.
     *
     * @param context     值
     * @param intent      值
     * @param appKey      app对应的key
     * @param scheme      scheme
     * @param packageName 要打开APP的包名
     * @return 成功true，失败false
     */
    @Override
    public boolean openApp(Context context, Intent intent, String appKey, String scheme, String packageName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLLL(1048578, this, context, intent, appKey, scheme,
                    packageName);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("打开app")
                    .append(", appkey=").append(appKey)
                    .append(", scheme=").append(scheme)
                    .append(", packageName=").append(packageName);
        }
        // Success is whatever startActivitySafely reports. This method makes no permission check
        // of its own, so callers that want filtering must call the isAllowed methods before it.
        return SwanAppActivityUtils.startActivitySafely(context, intent);
    }
}
