/*
 * Builds a stability event for a web-mode degrade, with source "naWebDegrade", and routes it
 * through StatRouter under id 3863. Type, url and launch type are captured at construction. App
 * id, frame type, update tag and launch info are read from the Swan singleton when run executes,
 * and web type and scene error code come from SwanWebModeController. When the web type is "1", it
 * also records an ErrCode with feature 1 and error 2108 in Tracer and reports a second stability
 * event through SwanAppUBCStatistic.onStability.
 */
package com.baidu.swan.apps.statistic;

import android.text.TextUtils;

import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.statistic.event.SwanAppStabilityEvent;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.trace.Tracer;
import com.baidu.swan.apps.web.SwanWebModeController;
import com.baidu.swan.apps.web.SwanWebModeUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppUBCStatistic$19 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String val$launchType;
    public String val$type;
    public String val$url;

    public SwanAppUBCStatistic$19(final String val$type, final String val$url, final String val$launchType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = val$type;
            args[1] = val$url;
            args[2] = val$launchType;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor sets bit 1, the three captured strings are never stored and stay
            // null.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$type = val$type;
        this.val$url = val$url;
        this.val$launchType = val$launchType;
    }
    
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            final SwanAppStabilityEvent event = new SwanAppStabilityEvent();
            // The UBC "from" value is derived from the current app's frame type at run time, not
            // at construction.
            event.mFrom = SwanAppUBCStatistic.getUBCFrom(Swan.get().getApp().getFrameType());
            event.mAppId = Swan.get().getAppId();
            event.mType = this.val$type;
            event.mSource = "naWebDegrade";
            // Web type and error code are read once into locals, so the ext fields and the later
            // "1" check see the same web type even if the controller changes meanwhile.
            final long sceneErrorCode = SwanWebModeController.getInstance().getSceneErrorCode();
            final String webType = SwanWebModeController.getInstance().getWebType();
            event.addExt("type", webType);
            event.addExt("errorCode", sceneErrorCode);
            event.addExt("degradeUrl", this.val$url);
            event.addExt("appid", Swan.get().getAppId());
            event.addExt("hostname", SwanAppRuntime.getConfig().getHostName());
            event.addExt("_swebfr", SwanWebModeUtils.getWebUrlFrom());
            // degradeType is "0" only when the app's update tag equals "update_tag_by_web_mode".
            // TextUtils.equals is null-safe, so a null tag or any other tag gives "1".
            event.addExt("degradeType", TextUtils.equals(Swan.get().getApp().getUpdateTag(), "update_tag_by_web_mode") ? "0" : "1");
            event.addExt("launchType", this.val$launchType);
            StatRouter.onEvent("3863", event.toJSONObject());
            // Compares against String.valueOf(1), that is "1". A null web type gives false, so no
            // trace or second event is made.
            if (TextUtils.equals(webType, String.valueOf(1))) {
                final ErrCode error = new ErrCode().feature(1L).error(2108L);
                Tracer.get().record(error);
                // The second event carries the traced ErrCode, the current launch info and app id,
                // and a "from" derived from Swan.get().getFrameType().
                SwanAppUBCStatistic.onStability(new SwanAppStabilityEvent().errCode(error).launchInfo(Swan.get().getApp().getInfo()).from(SwanAppUBCStatistic.getUBCFrom(Swan.get().getFrameType())).appId(Swan.get().getAppId()));
            }
        }
    }
}
