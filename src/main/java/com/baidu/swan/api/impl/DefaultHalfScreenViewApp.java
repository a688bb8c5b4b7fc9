/*
 * Supplies a fallback half-screen app host whose loading, activity-result, key, permission and
 * callback-registration hooks all forward to the static $ic interceptor with a per-method id.
 * Boolean hooks take booleanValue from the returned InterceptResult and report false when $ic is
 * null or returns null. So with no interceptor, no event is consumed and no callback registration
 * succeeds. The void hooks, loadApp and onRequestPermissionsResult, forward their arguments when
 * $ic is set and otherwise return with no effect.
 */
package com.baidu.swan.api.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.baidu.swan.api.interfaces.ISwanHalfScreenViewApp;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class DefaultHalfScreenViewApp implements ISwanHalfScreenViewApp {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction runs invokeUnInit on $ic, then invokeInitBody with this as thisArg, but only if
     * flag bit 1 comes back set.
     */
    public DefaultHalfScreenViewApp() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int unusedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public void loadApp(Activity activity, String str, JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The activity, the string and the JSON options go to $ic together through invokeLLL.
            // With $ic unset, nothing is loaded.
            interceptable.invokeLLL(1048576, this, activity, str, jSONObject);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        Interceptable interceptable = $ic;
        InterceptResult invokeIIL = interceptable != null ? interceptable.invokeIIL(1048577, this, requestCode, resultCode, intent) : null;
        // The two int codes come before the Intent, matching the argument order of invokeIIL. The
        // fallback is false.
        return invokeIIL != null ? invokeIIL.booleanValue : false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Interceptable interceptable = $ic;
        InterceptResult invokeIL = interceptable != null ? interceptable.invokeIL(1048578, this, keyCode, keyEvent) : null;
        // With no interceptor answer, the key event is reported as not handled.
        return invokeIL != null ? invokeIL.booleanValue : false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both arrays are passed on as given. Without $ic the permission result is dropped.
            interceptable.invokeILL(1048579, this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean registerLifecycleCallback(ISwanHalfScreenViewApp.LifecycleCallback lifecycleCallback) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048580, this, lifecycleCallback) : null;
        // Registration and unregistration all return false when $ic is unset. This class keeps no
        // list of callbacks itself.
        return invokeL != null ? invokeL.booleanValue : false;
    }

    @Override
    public boolean registerViewChangeCallback(ISwanHalfScreenViewApp.ViewChangeCallback viewChangeCallback) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048581, this, viewChangeCallback) : null;
        return invokeL != null ? invokeL.booleanValue : false;
    }

    @Override
    public boolean unRegisterLifecycleCallback(ISwanHalfScreenViewApp.LifecycleCallback lifecycleCallback) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048582, this, lifecycleCallback) : null;
        return invokeL != null ? invokeL.booleanValue : false;
    }

    @Override
    public boolean unRegisterViewChangeCallback(ISwanHalfScreenViewApp.ViewChangeCallback viewChangeCallback) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048583, this, viewChangeCallback) : null;
        return invokeL != null ? invokeL.booleanValue : false;
    }
}
