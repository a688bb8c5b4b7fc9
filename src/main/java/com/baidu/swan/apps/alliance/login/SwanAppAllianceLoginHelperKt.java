/*
 * Holds five mutable static strings and one nullable Boolean, each reached through a getter and a
 * setter. Every accessor first asks the static interceptor $ic, passing its own id: a non-null
 * result from a getter is returned in place of the field, and a non-null result from a setter
 * means the field is left unchanged. $ic can only be set by the static initializer, so until then
 * every accessor simply reads or writes its field.
 */
package com.baidu.swan.apps.alliance.login;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SwanAppAllianceLoginHelperKt {
    /**
     * Stays null unless the class initializer receives an interceptor; while null, each accessor
     * runs its own body with no extra call.
     */
    public static Interceptable $ic = null;
    public static String ALLIANCE_LOGIN_FAIL_KEY = "fail";
    public static String ALLIANCE_LOGIN_SHOW_KEY = "show";
    public static String ALLIANCE_LOGIN_SUCCESS_KEY = "success";
    public static String ALLIANCE_LOGIN_UBC_ID = "8893";
    public static String ALLIANCE_LOGIN_VALUE_KEY = "login";
    /**
     * Has no initializer, so it is null until setUseAllianceLogin runs; callers of
     * isUseAllianceLogin must allow for null before unboxing.
     */
    public static Boolean isUseAllianceLogin;
    public transient FieldHolder $fh;

    static {
        // The shared class-init interceptor may hand back a per-class interceptor to store in $ic;
        // when flag bit 1 is set, it is also told that initialization has finished. Nothing else
        // in this class depends on that flag.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1551549681,
                    "Lcom/baidu/swan/apps/alliance/login/SwanAppAllianceLoginHelperKt;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1551549681,
                            "Lcom/baidu/swan/apps/alliance/login/SwanAppAllianceLoginHelperKt;");
                }
            }
        }
    }

    public static final String getALLIANCE_LOGIN_FAIL_KEY() {
        Interceptable interceptable = $ic;
        // A null result, or no interceptor at all, falls through to the stored field; otherwise
        // objValue is cast to String and replaces it.
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(65537, null) : null;
        return invokeV != null ? (String) invokeV.objValue : ALLIANCE_LOGIN_FAIL_KEY;
    }

    public static final String getALLIANCE_LOGIN_SHOW_KEY() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(65538, null) : null;
        return invokeV != null ? (String) invokeV.objValue : ALLIANCE_LOGIN_SHOW_KEY;
    }

    public static final String getALLIANCE_LOGIN_SUCCESS_KEY() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(65539, null) : null;
        return invokeV != null ? (String) invokeV.objValue : ALLIANCE_LOGIN_SUCCESS_KEY;
    }

    public static final String getALLIANCE_LOGIN_UBC_ID() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(65540, null) : null;
        return invokeV != null ? (String) invokeV.objValue : ALLIANCE_LOGIN_UBC_ID;
    }

    public static final String getALLIANCE_LOGIN_VALUE_KEY() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(65541, null) : null;
        return invokeV != null ? (String) invokeV.objValue : ALLIANCE_LOGIN_VALUE_KEY;
    }

    public static final Boolean isUseAllianceLogin() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(65542, null) : null;
        // The boxed field is returned as it is, so the result may be null.
        return invokeV != null ? (Boolean) invokeV.objValue : isUseAllianceLogin;
    }

    public static final void setALLIANCE_LOGIN_FAIL_KEY(String str) {
        Interceptable interceptable = $ic;
        // The interceptor is asked only when it is installed; a non-null answer means it has
        // handled the call, and the null check and the assignment are skipped.
        if (interceptable == null || interceptable.invokeL(65543, null, str) == null) {
            // Throws on null before the field is written, so these string setters never store
            // null; all five string fields also start non-null.
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ALLIANCE_LOGIN_FAIL_KEY = str;
        }
    }

    public static final void setALLIANCE_LOGIN_SHOW_KEY(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65544, null, str) == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ALLIANCE_LOGIN_SHOW_KEY = str;
        }
    }

    public static final void setALLIANCE_LOGIN_SUCCESS_KEY(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65545, null, str) == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ALLIANCE_LOGIN_SUCCESS_KEY = str;
        }
    }

    public static final void setALLIANCE_LOGIN_UBC_ID(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65546, null, str) == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ALLIANCE_LOGIN_UBC_ID = str;
        }
    }

    public static final void setALLIANCE_LOGIN_VALUE_KEY(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65547, null, str) == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ALLIANCE_LOGIN_VALUE_KEY = str;
        }
    }

    public static final void setUseAllianceLogin(Boolean bool) {
        Interceptable interceptable = $ic;
        // Unlike the string setters, this one has no null check, so passing null puts the flag
        // back into its initial unset state.
        if (interceptable == null || interceptable.invokeL(65548, null, bool) == null) {
            isUseAllianceLogin = bool;
        }
    }
}
