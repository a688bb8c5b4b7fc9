/*
 * Serves three bound System APIs for mini-program picture-in-picture, all built on the shared
 * SwanAppPictureInPictureManager singleton. The status check reports whether that manager is
 * showing. The live-player and video entry points both pass their raw parameter string to one
 * common handler. That handler parses the string through handleParseCommonParam, then either
 * reports failure or closes any showing window on the UI thread, giving the outcome through the
 * callback. Every method first asks the static Interceptable $ic, and returns its result instead
 * whenever it yields a non-null one.
 */
package com.baidu.swan.apps.api.module.system;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.inlinewidget.video.pictureinpicture.SwanAppPictureInPictureManager;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public final class PictureInPictureApi extends AbsSystemApi {
    public static final String API_CHECK_IS_PICTURE_IN_PICTURE_ACTIVE = "checkIsPictureInPictureActive";
    public static final String API_PICTURE_IN_PICTURE = "pictureInPicture";
    public static final String API_PICTURE_IN_PICTURE_VIDEO = "pictureInPictureForVideo";
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "PictureInPictureApi";
    public static final String WHITE_LIST_CHECK_IS_PICTURE_IN_PICTURE_ACTIVE = "swanAPI/checkIsPictureInPictureActive";
    public static final String WHITE_LIST_LIVE_PLAYER_PICTURE_IN_PICTURE = "swanAPI/live/pictureInPicture";
    public static final String WHITE_LIST_VIDEO_PICTURE_IN_PICTURE = "swanAPI/video/pictureInPicture";
    /**
     * When set, each method passes its own int id and arguments here, and a non-null
     * InterceptResult replaces the method's normal body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public String getLogTag() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns TAG unless the interceptor supplies another string.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? TAG : (String) invokeV.objValue;
    }

    public PictureInPictureApi(ISwanApiContext iSwanApiContext) {
        super(iSwanApiContext);
        // The null check runs only after super has already received the context.
        Intrinsics.checkNotNullParameter(iSwanApiContext, "context");
    }

    @BindApi(module = "System", name = "checkIsPictureInPictureActive", whitelistName = WHITE_LIST_CHECK_IS_PICTURE_IN_PICTURE_ACTIVE)
    public final SwanApiResult checkIsPictureInPictureActive() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (SwanApiResult) invokeV.objValue;
        }
        logInfo("#checkIsPictureInPictureActive", false);
        // Result code 0 with a JSON object whose "active" key holds the manager's isShowing value,
        // read on the calling thread at call time.
        return new SwanApiResult(0, SwanAppJSONUtils.setValue(null, "active", SwanAppPictureInPictureManager.INSTANCE.isShowing()));
    }

    @BindApi(module = "System", name = API_PICTURE_IN_PICTURE, whitelistName = WHITE_LIST_LIVE_PLAYER_PICTURE_IN_PICTURE)
    public final SwanApiResult livePlayerPictureInPicture(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, str)) != null) {
            return (SwanApiResult) invokeL.objValue;
        }
        // A null parameter string is rejected here, before logging or parsing.
        Intrinsics.checkNotNullParameter(str, "params");
        logInfo("#livePlayerPictureInPicture", false);
        // The live-player and video APIs differ only in name, whitelist and log text; both end in
        // the same handler.
        return handlePictureInPictureApi(str);
    }

    @BindApi(module = "System", name = API_PICTURE_IN_PICTURE_VIDEO, whitelistName = WHITE_LIST_VIDEO_PICTURE_IN_PICTURE)
    public final SwanApiResult videoPictureInPicture(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, str)) != null) {
            return (SwanApiResult) invokeL.objValue;
        }
        Intrinsics.checkNotNullParameter(str, "params");
        logInfo("#videoPictureInPicture", false);
        return handlePictureInPictureApi(str);
    }

    private final SwanApiResult handlePictureInPictureApi(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, this, str)) != null) {
            return (SwanApiResult) invokeL.objValue;
        }
        // The lambda receives the app, activity, parsed JSON and callback id; whatever
        // handleParseCommonParam returns is passed back unchanged after the non-null assertion
        // below.
        SwanApiResult handleParseCommonParam = handleParseCommonParam(str, false, false, true,
                (swanApp, activity, paramsJo, callback) -> handlePictureInPictureApi$lambda_1(this, swanApp, activity, paramsJo, callback));
        Intrinsics.checkNotNullExpressionValue(handleParseCommonParam, "handleParseCommonParam(\n…nApiResult.ok()\n        }");
        return handleParseCommonParam;
    }

    public static final SwanApiResult handlePictureInPictureApi$lambda_1(PictureInPictureApi this$0, SwanApp swanApp, Activity activity, JSONObject jSONObject, String str) {
        InterceptResult invokeLLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLLL = interceptable.invokeLLLLL(65541, null, this$0, swanApp, activity, jSONObject, str)) != null) {
            return (SwanApiResult) invokeLLLLL.objValue;
        }
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(jSONObject, "paramsJo");
        // optBoolean defaults to false, so {"pictureInPicture": true} takes the failure branch,
        // while false or a missing key takes the close branch.
        if (jSONObject.optBoolean(API_PICTURE_IN_PICTURE)) {
            // Failure goes only through the callback, with code 1001 and message "execute fail".
            this$0.invokeCallback(str, new SwanApiResult(1001, "execute fail"));
        } else {
            // isShowing is checked on the calling thread, but the close itself is posted to the UI
            // thread, so it runs later.
            if (SwanAppPictureInPictureManager.INSTANCE.isShowing()) {
                SwanAppUtils.runOnUiThread(() -> handlePictureInPictureApi$lambda_1$lambda_0());
            }
            // The success callback is sent right away, before the posted close has run, and also
            // when nothing was showing.
            this$0.invokeCallback(str, SwanApiResult.ok());
        }
        // Both branches return ok synchronously; the real outcome reaches the caller only through
        // the callback.
        return SwanApiResult.ok();
    }

    public static final void handlePictureInPictureApi$lambda_1$lambda_0() {
        Interceptable interceptable = $ic;
        // Closing runs only when there is no interceptor or it returns null.
        if (interceptable == null || interceptable.invokeV(65542, null) == null) {
            SwanAppPictureInPictureManager.INSTANCE.closePictureInPicture();
        }
    }

    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // The interceptor may prepare construction; if it sets bit 1 of the flag, it also
                // runs the init body with this instance and the constructor returns early.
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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
