/*
 * Supplies the default adaptation for the app library: a creator that builds each OAuth, login and
 * open-data request straight from its arguments, and a default account sync manager. Every
 * constructor and method first checks a static interceptor field, $ic. When one is installed and
 * returns a non-null result, that result's object is returned instead of the default, so behaviour
 * can be swapped at runtime without an apk update. Otherwise the plain constructor runs and a new
 * object is returned on each call, with nothing cached. The static initializer decides whether a
 * handler takes over class setup and, on the default path, copies the library's debug flag.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.interfaces.IAccountSyncManager;
import com.baidu.swan.apps.adaptation.interfaces.IOAuthObjectCreator;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAdaptation;
import com.baidu.swan.apps.api.module.account.LoginApi;
import com.baidu.swan.apps.setting.oauth.request.Accredit;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.setting.oauth.request.CheckSessionRequest;
import com.baidu.swan.apps.setting.oauth.request.GetOpenIdRequest;
import com.baidu.swan.apps.setting.oauth.request.GetSwanIdRequest;
import com.baidu.swan.apps.setting.oauth.request.LoginRequest;
import com.baidu.swan.apps.setting.oauth.request.MaOpenDataRequest;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Default implementation for library in SwanApp - allow hotfix with no apk update
 */
public class DefaultSwanAppAdaptation implements ISwanAppAdaptation {
    public static final String TAG = "DefaultSwanAppAdaptation";
    /**
     * Holds a copy of SwanAppLibConfig.DEBUG taken once during class initialization; when a
     * handler claims initialization the assignment is skipped, so the field keeps Java's default
     * of false.
     */
    public static boolean DEBUG;
    /**
     * Static interceptor shared by every instance; null means no replacement is active and each
     * method takes its default path.
     */
    public static Interceptable $ic;
    /**
     * Per-instance holder used by the runtime; transient, so Java serialization leaves it out.
     */
    public transient FieldHolder $fh;

    static {
        // The class-init hook is checked before DEBUG is assigned, so an installed handler gets
        // the chance to replace static initialization.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-434201269,
                    "Lcom/baidu/swan/apps/adaptation/implementation/DefaultSwanAppAdaptation;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the flags means the handler owns the rest of initialization:
                // invokePostClinit runs in place of the default assignment.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-434201269,
                            "Lcom/baidu/swan/apps/adaptation/implementation/DefaultSwanAppAdaptation;");
                } else {
                    DEBUG = SwanAppLibConfig.DEBUG;
                }
            } else {
                // Each fallback branch repeats the same assignment, so DEBUG is always set when no
                // handler claims initialization.
                DEBUG = SwanAppLibConfig.DEBUG;
            }
        } else {
            DEBUG = SwanAppLibConfig.DEBUG;
        }
    }

    public DefaultSwanAppAdaptation() {
        // The interceptor is told about construction first. If it sets bit 1 of the context flag,
        // this instance is passed as thisArg and invokeInitBody runs the replacement body before
        // returning early. Without that bit, or with no interceptor, the empty default body
        // applies.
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
    public IOAuthObjectCreator createOAuthObjectCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult wins and its objValue is cast to the return type. A null
            // result falls through to the default, so an interceptor can decline on a per-call
            // basis.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (IOAuthObjectCreator) result.objValue;
            }
        }
        // The nested creator's constructor is private, so code outside the enclosing class has to
        // get an instance through this factory.
        return new DefaultOAuthObjectCreator();
    }

    @Override
    public IAccountSyncManager getAccountSyncManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (IAccountSyncManager) result.objValue;
            }
        }
        // A new default manager is built on every call, so callers that need one shared instance
        // must hold on to it themselves.
        return new DefaultAccountSyncManagerImpl();
    }

    /**
     * Has its own $ic, separate from the outer class's field, so interception is set up per class
     * rather than shared.
     */
    public static class DefaultOAuthObjectCreator implements IOAuthObjectCreator {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Uses the same construction handshake as the outer constructor, but with its own id and
         * its own interceptor field.
         */
        private DefaultOAuthObjectCreator() {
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

        @Override
        @NonNull
        public CheckSessionRequest createCheckSessionRequest(
                final Context context, final String authorizeResult) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Both arguments are references, so they are passed directly through the
                // two-argument hook with no array.
                InterceptResult result = interceptable.invokeLL(1048578, this, context, authorizeResult);
                if (result != null) {
                    return (CheckSessionRequest) result.objValue;
                }
            }
            return new CheckSessionRequest(context, authorizeResult);
        }

        @Override
        @NonNull
        public Authorize createAuthorize(
                final Context context, final boolean forceRefresh, boolean onlyAuthorize,
                final String[] authorizeScopes, final String realAuthorizeScope,
                final boolean isVerifyUser
        ) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Because the arguments mix booleans with references, they are boxed into an
                // Object array in declaration order. An interceptor reads them by position: for
                // example, index 1 is forceRefresh and index 5 is isVerifyUser.
                InterceptResult result = interceptable.invokeCommon(1048577, this,
                        new Object[]{context, forceRefresh, onlyAuthorize, authorizeScopes,
                                realAuthorizeScope, isVerifyUser});
                if (result != null) {
                    return (Authorize) result.objValue;
                }
            }
            // The default Authorize receives all six arguments unchanged and in the same order.
            return new Authorize(context, forceRefresh, onlyAuthorize, authorizeScopes,
                                 realAuthorizeScope, isVerifyUser);
        }

        @Override
        @NonNull
        public Accredit createAccredit(
                final Activity activity, final boolean showModal,
                final String title, final String description) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Array order is activity, showModal, title, description, with showModal boxed to
                // Boolean.
                InterceptResult result = interceptable.invokeCommon(1048576, this,
                        new Object[]{activity, showModal, title, description});
                if (result != null) {
                    return (Accredit) result.objValue;
                }
            }
            return new Accredit(activity, showModal, title, description);
        }

        @Override
        @NonNull
        public GetOpenIdRequest createGetOpenIdRequest(final Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // A single reference argument uses the one-argument hook.
                InterceptResult result = interceptable.invokeL(1048579, this, context);
                if (result != null) {
                    return (GetOpenIdRequest) result.objValue;
                }
            }
            return new GetOpenIdRequest(context);
        }

        @Override
        @NonNull
        public GetSwanIdRequest createGetSwanIdRequest(final Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Same shape as the open-id factory, but with its own id, so an interceptor can
                // tell the two requests apart.
                InterceptResult result = interceptable.invokeL(1048580, this, context);
                if (result != null) {
                    return (GetSwanIdRequest) result.objValue;
                }
            }
            return new GetSwanIdRequest(context);
        }

        @Override
        @NonNull
        public LoginRequest createLoginRequest(final Activity activity,
                                               final LoginApi.LoginTimeoutConfig timeoutConfig,
                                               final Bundle loginExtras) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Three reference arguments go through the three-argument hook in declaration
                // order.
                InterceptResult result = interceptable.invokeLLL(1048581, this, activity, timeoutConfig,
                        loginExtras);
                if (result != null) {
                    return (LoginRequest) result.objValue;
                }
            }
            return new LoginRequest(activity, timeoutConfig, loginExtras);
        }

        @Override
        @NonNull
        public MaOpenDataRequest createMaOpenDataRequest(
                final Activity activity,
                final String appKey,
                final String loginCode,
                final boolean needSensitives,
                final boolean apiSkipAuth
        ) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Five values, at indices 0 to 4 in declaration order, are handed to the
                // interceptor, with the two booleans boxed.
                InterceptResult result = interceptable.invokeCommon(1048582, this,
                        new Object[]{activity, appKey, loginCode, needSensitives, apiSkipAuth});
                if (result != null) {
                    return (MaOpenDataRequest) result.objValue;
                }
            }
            return new MaOpenDataRequest(activity, appKey, loginCode, needSensitives);
        }
    }
}
