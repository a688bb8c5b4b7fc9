/*
 * Provides account and identity answers for the Swan app. Each method offers its call to the
 * static hook $ic first, except getUserInfo, which goes straight to AccountPairHelper. When the
 * hook is absent or answers null, a method falls back to the alliance-login helpers, the SwanUUID
 * device id, an app string resource or a fixed answer. The only instance state,
 * isUseAllianceLogin, is written by isLoggedIn and read lazily by isUseAllianceLogin, so the first
 * call to the latter triggers a login check. Listener registration, bduss caching, the mobile
 * login and the background notice do nothing without the hook.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.newbridge.AccountPairHelper;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.account.OnSwanAppLoginResultListener;
import com.baidu.swan.apps.account.SwanAppAccountStatusChangedListener;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;
import com.baidu.swan.apps.alliance.login.SwanAppAllianceLoginBdussManager;
import com.baidu.swan.apps.alliance.login.SwanAppAllianceLoginHelper;
import com.baidu.swan.apps.alliance.login.SwanAppAllianceLoginUidManager;
import com.baidu.swan.uuid.SwanUUID;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSwanAppAccountImpl implements ISwanAppAccount {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * Boxed so that "not yet checked" (null) can be told apart from false. It becomes true only
     * when isLoggedIn takes its fallback branch.
     */
    public Boolean isUseAllianceLogin;

    public DefaultSwanAppAccountImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext initContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, initContext);
        int flag = initContext.flag;
        if ((flag & 1) != 0) {
            int i = flag & 2;
            initContext.thisArg = this;
            interceptable.invokeInitBody(65536, initContext);
        }
    }

    @Override
    public void addLoginStatusChangedListener(SwanAppAccountStatusChangedListener switanAppAccountStatusChangedListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // The hook's result is ignored. Without a hook the listener is never registered, so it
        // will receive no status changes.
        interceptable.invokeL(1048576, this, switanAppAccountStatusChangedListener);
    }

    @Override
    public void bindPhoneNumber(ISwanAppAccount.BindPhoneNumberCallback bindPhoneNumberCallback) {
        Interceptable interceptable = $ic;
        // A non-null hook result ends the call here. Otherwise the callback still gets onFinish,
        // so a waiting caller is released, and a null callback is tolerated.
        if (interceptable != null && interceptable.invokeL(1048577, this, bindPhoneNumberCallback) != null) {
            return;
        }
        if (bindPhoneNumberCallback != null) {
            bindPhoneNumberCallback.onFinish();
        }
    }

    @Override
    public void cacheBduss() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeV(1048578, this);
    }

    @Override
    public void checkPhoneNumberStatus(ISwanAppAccount.CheckPhoneNumberStatusCallback checkPhoneNumberStatusCallback) {
        Interceptable interceptable = $ic;
        // Without a hook result, the check is reported as failed through onCheckFail rather than
        // left pending. A null callback is skipped.
        if (interceptable != null && interceptable.invokeL(1048579, this, checkPhoneNumberStatusCallback) != null) {
            return;
        }
        if (checkPhoneNumberStatusCallback != null) {
            checkPhoneNumberStatusCallback.onCheckFail();
        }
    }

    @Override
    public String getAccountIdentity(@NonNull Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, context)) != null) {
            return (String) invokeL.objValue;
        }
        // The fallback account identity is the getBduss value of the alliance bduss manager
        // singleton, and the Context goes unused.
        return SwanAppAllianceLoginBdussManager.INSTANCE.getBduss();
    }

    @Override
    public String getBdussExpiredMsg() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (String) invokeV.objValue;
        }
        // The message is loaded from the app's string resources through the global app context,
        // not through a caller-supplied one.
        return AppRuntime.getAppContext().getString(R.string.swan_app_log_expired_msg);
    }

    @Override
    public String getCacheBduss() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (String) invokeV.objValue;
        }
        // This returns null without a hook answer. cacheBduss also does nothing without a hook, so
        // nothing is stored for this getter to return.
        return null;
    }

    @Override
    public String getDeviceIdentity(@NonNull Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048583, this, context)) != null) {
            return (String) invokeL.objValue;
        }
        // This getter and getEncryptionDeviceIdentity both fall back to the same SwanUUID value,
        // so without a hook the two identities are equal.
        return SwanUUID.of(context).getUUID();
    }

    @Override
    public String getEncryptionDeviceIdentity(@NonNull Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048584, this, context)) != null) {
            return (String) invokeL.objValue;
        }
        return SwanUUID.of(context).getUUID();
    }

    @Override
    public String getUserIdentity(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048585, this, context)) != null) {
            return (String) invokeL.objValue;
        }
        return SwanAppAllianceLoginUidManager.INSTANCE.getUid();
    }

    @Override
    public Pair getUserInfo() {
        // Skips $ic and passes this adapter to AccountPairHelper, which builds the pair.
        return AccountPairHelper.createAccountPair(this);
    }

    @Override
    public boolean isGuestLogin(@NonNull Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048587, this, context)) != null) {
            return invokeL.booleanValue;
        }
        // Without a hook answer, no user counts as a guest.
        return false;
    }

    @Override
    public boolean isLoggedIn(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048588, this, context)) != null) {
            return invokeL.booleanValue;
        }
        // Setting the flag here is a side effect that isUseAllianceLogin relies on. When the hook
        // answers isLoggedIn, this line never runs and the flag keeps its previous value.
        boolean isLogin = SwanAppAllianceLoginHelper.INSTANCE.isLogin();
        this.isUseAllianceLogin = true;
        return isLogin;
    }

    public boolean isUseAllianceLogin(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048589, this, context)) != null) {
            return invokeL.booleanValue;
        }
        // The flag is filled lazily by calling isLoggedIn. If the hook answers that call, the flag
        // stays null and the check below yields false; otherwise it yields true.
        if (this.isUseAllianceLogin == null) {
            isLoggedIn(context);
        }
        Boolean useAllianceLogin = this.isUseAllianceLogin;
        return useAllianceLogin == null ? false : useAllianceLogin.booleanValue();
    }

    @Override
    public void login(Activity activity, Bundle bundle, OnSwanAppLoginResultListener onSwanAppLoginResultListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048590, this, activity, bundle, onSwanAppLoginResultListener) != null) {
            return;
        }
        // The Activity and Bundle reach only the hook. The fallback login passes just the listener
        // to the alliance helper, which reports the result through it.
        SwanAppAllianceLoginHelper.INSTANCE.login(onSwanAppLoginResultListener);
    }

    @Override
    public void loginAndGetMobile(OnSwanAppLoginResultListener onSwanAppLoginResultListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeL(1048591, this, onSwanAppLoginResultListener);
    }

    @Override
    public void onAppBackGround(boolean background) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeZ(1048592, this, background);
    }

    @Override
    public String setBdussInCookieIfNeed(String url, String cookie, ISwanAppAccount.InvokeScene invokeScene) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048593, this, url, cookie, invokeScene)) != null) {
            return (String) invokeLLL.objValue;
        }
        // The fallback returns the cookie unchanged; url and invokeScene are ignored on this path.
        return cookie;
    }
}
