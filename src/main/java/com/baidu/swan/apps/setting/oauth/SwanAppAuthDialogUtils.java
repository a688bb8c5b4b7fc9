/*
 * A process-wide singleton that chooses which authorization dialog builder to use for a scope and
 * forwards user-info, complaint-entrance and feedback requests to the auth-dialog runtime obtained
 * from SwanAppRuntime. Every public method first offers the call to the interceptor held in $ic,
 * and a non-null InterceptResult replaces the normal body. getAuthDialogBuilder relies on
 * isShowScopeDetail and isFaceScopeDetail, so any interception of those two also changes which
 * builder is chosen. INSTANCE is built in the static initializer unless the class-init interceptor
 * reports flag bit 1, in which case it stays null.
 */
package com.baidu.swan.apps.setting.oauth;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;

import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.view.SwanAppFaceAuthDialogBuilder;
import com.baidu.swan.apps.setting.oauth.view.SwanAppMultiAuthDialogBuilder;
import com.baidu.swan.apps.setting.oauth.view.SwanAppNormalAuthDialogBuilder;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public final class SwanAppAuthDialogUtils {
    /**
     * Assigned once in the static block; it is null when class initialization was taken over by
     * the interceptor, so callers that use it directly can meet a null.
     */
    public static final SwanAppAuthDialogUtils INSTANCE;
    /**
     * Shared by every method of the class; while it is null each method runs its own body
     * unchanged.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Private so that INSTANCE is the only instance; when the interceptor sets bit 1 of the flag,
     * it runs the constructor body instead and this one returns early.
     */
    private SwanAppAuthDialogUtils() {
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
     * Returns whatever the runtime's getUserInfo yields for the given JSON, with no checks of its
     * own, so a null or malformed object is handled (or not) by that runtime.
     */
    public final Pair<String, String> getUserInfo(JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, jsonObject);
            if (invokeL != null) {
                return (Pair<String, String>) invokeL.objValue;
            }
        }
        return SwanAppRuntime.getSwanAppAuthDialogRuntime().getUserInfo(jsonObject);
    }

    public final SwanAppAlertDialog.Builder getAuthDialogBuilder(Context context, SwanApp swanApp, ScopeInfo scopeInfo, JSONObject jSONObject, DialogInterface.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLLLL = interceptable.invokeLLLLL(1048576, this, context, swanApp, scopeInfo, jSONObject, onClickListener);
            if (invokeLLLLL != null) {
                return (SwanAppAlertDialog.Builder) invokeLLLLL.objValue;
            }
        }
        // The order of the checks matters: a scope that qualifies for both the detail view and the
        // face view gets the multi-scope builder, because the detail check runs first.
        if (isShowScopeDetail(scopeInfo)) {
            return new SwanAppMultiAuthDialogBuilder().getAuthDialogBuilder(context, swanApp, scopeInfo, jSONObject, onClickListener);
        }
        if (isFaceScopeDetail(scopeInfo)) {
            return new SwanAppFaceAuthDialogBuilder().getAuthDialogBuilder(context, swanApp, scopeInfo, jSONObject, onClickListener);
        }
        // Fallback for every scope that neither check accepts; a fresh builder is created on each
        // call, so no builder state carries over between dialogs.
        return new SwanAppNormalAuthDialogBuilder().getAuthDialogBuilder(context, swanApp, scopeInfo, jSONObject, onClickListener);
    }

    public final boolean isShowScopeDetail(ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048580, this, scopeInfo);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        return SwanAppRuntime.getSwanAppAuthDialogRuntime().isShowScopeDetail(scopeInfo);
    }

    public final boolean isFaceScopeDetail(ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, scopeInfo);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        return SwanAppRuntime.getSwanAppAuthDialogRuntime().isFaceScopeDetail(scopeInfo);
    }

    /**
     * Decides whether the dialog offers a complaint entry; the answer comes entirely from the
     * runtime unless intercepted.
     */
    public final boolean isShowComplaintEntrance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return SwanAppRuntime.getSwanAppAuthDialogRuntime().isShowComplaintEntrance();
    }

    /**
     * A void method has no result to return, so the interceptor's non-null result simply means the
     * feedback page is not opened here.
     */
    public final void openFeedbackPage() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            SwanAppRuntime.getSwanAppAuthDialogRuntime().openFeedBackPage();
        }
    }

    static {
        // Reads the class-init interceptor before anything else so it can install $ic and, if it
        // chooses, skip creating the singleton.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        SwanAppAuthDialogUtils instance = null;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(834457414,
                        "Lcom/baidu/swan/apps/setting/oauth/SwanAppAuthDialogUtils;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // The interceptor took over class initialization, so no instance is created here.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(834457414,
                                "Lcom/baidu/swan/apps/setting/oauth/SwanAppAuthDialogUtils;");
                        break clinit;
                    }
                }
            }
            // Reached when there is no class-init interceptor, when it returns null, or when flag
            // bit 1 is clear; the constructor itself still consults $ic.
            instance = new SwanAppAuthDialogUtils();
        }
        INSTANCE = instance;
    }
}
