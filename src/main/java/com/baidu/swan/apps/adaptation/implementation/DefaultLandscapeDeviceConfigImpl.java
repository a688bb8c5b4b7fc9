/*
 * Supplies landscape-device adaptation settings: whether adaptation is enabled, which
 * AdaptationType applies, a content ratio and a debug orientation. Each getter first offers the
 * call to the static $ic interceptor and returns its result when that result is non-null.
 * Otherwise it returns fixed defaults or, when DEBUG is true, values that the nested
 * DebugLandscapeDeviceConfig read from SwanAppSpHelper when it was initialized. The nested class's
 * setters write those stored values, but its final fields only reflect a change once the class is
 * initialized again.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.interfaces.ILandscapeDeviceConfig;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 默认横屏相关开关配置
 */
public class DefaultLandscapeDeviceConfigImpl implements ILandscapeDeviceConfig {
    /**
     * Copied from SwanAppLibConfig.DEBUG in the static block, and left false if an interceptor
     * takes over initialization. When true, the getters return the nested class's stored values
     * instead of the defaults.
     */
    public static boolean DEBUG;
    public static final String TAG = "DefaultLandscapeDeviceConfigImpl";
    /**
     * Shared by all instances; while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A non-null result may install $ic. Bit 1 of its flags hands the rest of initialization
        // to invokePostClinit and skips the DEBUG copy. Every other case, including no interceptor
        // or a null result, copies SwanAppLibConfig.DEBUG.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(225005563,
                    "Lcom/baidu/swan/apps/adaptation/implementation/DefaultLandscapeDeviceConfigImpl;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(225005563,
                            "Lcom/baidu/swan/apps/adaptation/implementation/DefaultLandscapeDeviceConfigImpl;");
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
     * With an interceptor whose context flag has bit 1 set, invokeInitBody runs the body with this
     * as thisArg; otherwise construction ends with no state set.
     */
    public DefaultLandscapeDeviceConfigImpl() {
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

    @Override
    public boolean adaptLandscapeDeviceEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Only the DEBUG branches touch DebugLandscapeDeviceConfig, so with DEBUG false these
        // getters do not initialize the nested class and no stored key is read.
        if (DEBUG) {
            return DebugLandscapeDeviceConfig.SWITCH_ENABLED;
        }
        return false;
    }

    @Override
    public AdaptationType getAdaptationType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (AdaptationType) result.objValue;
            }
        }
        if (DEBUG) {
            return DebugLandscapeDeviceConfig.ADAPTATION_TYPE;
        }
        return DEFAULT_ADAPTION_TYPE;
    }

    @Override
    public String getDebugOrientation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // No default or stored value exists, so this is null unless the interceptor supplies one.
        return null;
    }

    @Override
    public float getSwanAppContentRatio() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        // The stored ratio defaults to -1f, so both a non-debug run and a debug run with no stored
        // ratio return -1.
        if (DEBUG) {
            return DebugLandscapeDeviceConfig.CONTENT_RATIO;
        } else {
            return -1;
        }
    }

    /**
     * Holds debug values read once, at class initialization, into static final fields; the setters
     * below write under the same three keys.
     */
    public static class DebugLandscapeDeviceConfig {
        public static final String KEY_SWITCH_ENABLED = "landscape_device_config_switch_enabled";
        public static final String KEY_CONTENT_RATIO = "landscape_device_config_content_ratio";
        public static final String KEY_ADAPTATION_TYPE = "landscape_device_config_adaptation_type";
        public static final boolean SWITCH_ENABLED;
        public static final float CONTENT_RATIO;
        public static final AdaptationType ADAPTATION_TYPE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            InterceptResult result = null;
            if (interceptable != null) {
                result = interceptable.invokeClinit(-2026261833,
                        "Lcom/baidu/swan/apps/adaptation/implementation/DefaultLandscapeDeviceConfigImpl$DebugLandscapeDeviceConfig;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                }
            }
            if (result != null && (result.flags & 1) != 0) {
                interceptable.invokePostClinit(-2026261833,
                        "Lcom/baidu/swan/apps/adaptation/implementation/DefaultLandscapeDeviceConfigImpl$DebugLandscapeDeviceConfig;");
                // An intercepted clinit leaves the fields at their default values
                SWITCH_ENABLED = false;
                CONTENT_RATIO = 0.0F;
                ADAPTATION_TYPE = null;
            } else {
                SWITCH_ENABLED = SwanAppSpHelper.getInstance()
                        .getBoolean(KEY_SWITCH_ENABLED, false);
                CONTENT_RATIO = SwanAppSpHelper.getInstance()
                        .getFloat(KEY_CONTENT_RATIO, -1f);
                // The stored int is an index into AdaptationType.values(), and an absent key reads
                // as 0, the first constant. A stored -1, or a value equal to values().length,
                // falls back to the inherited DEFAULT_ADAPTION_TYPE instead of throwing.
                int index = SwanAppSpHelper.getInstance().getInt(KEY_ADAPTATION_TYPE, 0);
                AdaptationType[] types = AdaptationType.values();
                ADAPTATION_TYPE = index < 0 || index >= types.length
                        ? DEFAULT_ADAPTION_TYPE : types[index];
                if (DEBUG) {
                    String message = "DebugLandscapeDeviceConfig-" + String.format(
                            "ENABLED:%b,CONTENT_RATIO:%s,ADAPTATION_TYPE:%s",
                            SWITCH_ENABLED, CONTENT_RATIO, ADAPTATION_TYPE
                    );
                }
            }
        }

        public DebugLandscapeDeviceConfig() {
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

        /**
         * Writes under KEY_SWITCH_ENABLED unless the interceptor returns a result. The
         * already-loaded SWITCH_ENABLED keeps its old value until the class is initialized again.
         */
        public static void setSwitchEnabled(boolean enabled) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeZ(65543, null, enabled) == null) {
                SwanAppSpHelper.getInstance().putBoolean(KEY_SWITCH_ENABLED, enabled);
            }
        }
        /**
         * Stored without a range check; in debug, getSwanAppContentRatio returns it unchanged once
         * the class is initialized again.
         */
        public static void setContentRatio(float contentRatio) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeF(65542, null, contentRatio) == null) {
                SwanAppSpHelper.getInstance().putFloat(KEY_CONTENT_RATIO, contentRatio);
            }
        }
        /**
         * The index is stored unchecked; an out-of-range value is only mapped to
         * DEFAULT_ADAPTION_TYPE when the class next initializes.
         */
        public static void setAdaptationTypeIndex(int index) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeI(65541, null, index) == null) {
                SwanAppSpHelper.getInstance().putInt(KEY_ADAPTATION_TYPE, index);
            }
        }
    }

}
