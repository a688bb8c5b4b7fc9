/*
 * Reports how the running app is displayed: full or half screen, landscape or portrait, device
 * type and run mode. getDisplayMode prefers the screen status of the current frame container and
 * falls back to the app's runtime model. getRunMode reads the same runtime model, but a non-empty
 * embed_id forces mode "3". Both read the global Swan instance, so their results follow whichever
 * app currently occupies it. A non-null answer from the static Titan interceptor $ic overrides
 * each method.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.text.TextUtils;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanDisplay;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Default implementation of {@link ISwanDisplay}.
 *
 */
public class DefaultSwanDisplayImpl implements ISwanDisplay {

    public static boolean DEBUG;
    public static final String TAG = "DefaultSwanDisplayImpl";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan 热修复拦截类初始化
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        // During class init, the class-level interceptor may supply a replacement $ic. If its
        // reply sets flag bit 1, invokePostClinit runs instead of the default init; in every other
        // case, DEBUG is copied from SwanAppLibConfig.DEBUG.
        if (clinitInterceptable != null) {
            InterceptResult result = clinitInterceptable.invokeClinit(-1247240163,
                    "Lcom/baidu/swan/apps/adaptation/implementation/DefaultSwanDisplayImpl;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(-1247240163,
                            "Lcom/baidu/swan/apps/adaptation/implementation/DefaultSwanDisplayImpl;");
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

    public DefaultSwanDisplayImpl() {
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

    @Override
    public String getDisplayMode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        boolean isDebug = DEBUG;

        // The frame container's status decides when it is "fullScreen" or "halfScreen". Any other
        // status, or no container at all, falls through to the app's runtime model.
        ISwanFrameContainer frameContainer = Swan.get().getSwanFrameContainer();
        if (frameContainer != null) {
            String screenStatus = frameContainer.getScreenStatus();
            if (isDebug) {
                new StringBuilder().append("screenStatus:").append(screenStatus);
            }
            if (TextUtils.equals(screenStatus, "fullScreen")) {
                return "full";
            } else if (TextUtils.equals(screenStatus, "halfScreen")) {
                return "half";
            }
        }

        // getApp() is read only after hasAppOccupied() is true; with no occupying app, the mode is
        // unknown.
        if (Swan.get().hasAppOccupied()) {
            String runtimeMode = Swan.get().getApp().getInfo().getRuntimeModel();
            String embedId = Swan.get().getApp().getInfo().getString("embed_id");
            // An embedded app (non-empty embed_id) is reported as unknown before its runtime model
            // is checked.
            if (!TextUtils.isEmpty(embedId)) {
                return "unknown";
            }
            if (isDebug) {
                new StringBuilder().append("runtimeMode:").append(runtimeMode);
            }
            // Runtime models "1" and "2" map to half, and any other value, null included, maps to
            // full. For example, model "2" without an embed_id gives half, and model "0" gives
            // full.
            if (TextUtils.equals(runtimeMode, "1") || TextUtils.equals(runtimeMode, "2")) {
                return "half";
            }
            return "full";
        } else {
            return "unknown";
        }
    }

    @Override
    public String getOrientation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Only two values are possible, and isScreenLand alone decides between them.
        if (SwanAppUIUtils.isScreenLand()) {
            return "landscape";
        }

        return "portrait";
    }

    @Override
    public String getDeviceType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // A fixed value by default; no screen size or device check is made.
        return "phone";
    }

    @Override
    public String getRunMode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The run mode is "0" when there is no app or its runtime model is empty.
        String runMode = "0";
        SwanApp app = Swan.get().getApp();
        if(app != null) {
            String runtimeModel = app.getInfo().getRuntimeModel();
            String embedId = app.getInfo().getString("embed_id");
            // A non-empty embed_id overrides the runtime model with "3". For example, model "1"
            // with an embed_id returns "3", while a null model without one returns "0".
            if (!TextUtils.isEmpty(embedId)) {
                runtimeModel = "3";
            }
            return !TextUtils.isEmpty(runtimeModel) ? runtimeModel : runMode;
        }
        return runMode;
    }

}
