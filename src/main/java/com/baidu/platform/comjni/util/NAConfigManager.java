/*
 * Wraps a natively stored key-value configuration behind one shared instance; the typed getters
 * and setters are native statics, except getInt, which reads through getDouble. init stores the
 * type under a fixed key, loads native defaults, runs postInit and then sets the initialized flag,
 * so later calls return early. Almost every Java method first offers its call to the Titan
 * interceptor in $ic and uses the intercepted result when one comes back, otherwise falling
 * through to the local body.
 */
package com.baidu.platform.comjni.util;

import android.content.Context;

import com.baidu.platform.comjni.NativeComponent;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NAConfigManager extends NativeComponent {
    /**
     * Created by the static initializer unless the class-init interceptor asks to skip it, in
     * which case it stays null.
     */
    public static NAConfigManager instance;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set only at the end of init, and guards against running the initialization steps twice.
     */
    public boolean initialized;

    @Override
    public long create() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.longValue;
            }
        }
        // With no intercepted result there is no handle, so zero is returned.
        return 0L;
    }

    @Override
    public int dispose() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return 0;
    }

    public static native double getDouble(String str, double d);

    public static native String getString(String str, String defaultValue);

    public int getInt(String str, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048578, this, str, i);
            if (result != null) {
                return result.intValue;
            }
        }
        // Integers are stored natively as doubles.
        return (int) getDouble(str, i);
    }

    public static native boolean getBoolean(String str, boolean z);

    public static native void loadDefaultValue();

    private void postInit() {
        Interceptable interceptable = $ic;
        // Its only work is offering the call to $ic, and neither outcome of the check runs any
        // local code.
        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            return;
        }
    }

    public static native void setBoolean(String str, boolean z);

    public static native void setDouble(String str, double d);

    public static native void setString(String str, String str2);

    private NAConfigManager() {
        this(beginInit());
    }

    private NAConfigManager(InitContext context) {
        super();
        this.initialized = false;
        if (context != null) {
            // An installed Titan patch supplies the constructor body.
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    // Asks the Titan interceptor whether it takes over construction; returns its context if so.
    private static InitContext beginInit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            // Bit 1 of the flag means the interceptor runs the constructor body itself.
            int flag = context.flag;
            if ((flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    public static NAConfigManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (NAConfigManager) result.objValue;
            }
        }
        // May be null if the static initializer skipped creating the instance.
        return instance;
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1558947053,
                        "Lcom/baidu/platform/comjni/util/NAConfigManager;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 means the interceptor handled class initialization, so the post-clinit
                    // hook runs and the local instance is never created.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1558947053, "Lcom/baidu/platform/comjni/util/NAConfigManager;");
                        break clinit;
                    }
                }
            }
            instance = new NAConfigManager();
        }
    }

    public void init(Context context, String type) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, context, type) == null) {
            new StringBuilder().append("init type:").append(type);
            // A second call with a different type is ignored, and the first stored type stays.
            if (initialized) {
                return;
            }
            // The type is written before defaults load and before postInit, and initialized is set
            // only after all three steps finish, so if one of them throws, the flag stays false
            // and a later call retries.
            setString("LOCAL_CONFIG_MANAGER_TYPE", type);
            loadDefaultValue();
            postInit();
            initialized = true;
            return;
        }
    }
}
