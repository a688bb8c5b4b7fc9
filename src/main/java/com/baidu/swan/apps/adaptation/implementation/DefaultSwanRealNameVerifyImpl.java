/*
 * Default real-name and account checks that answer every request with a null result through its
 * callback, unless an interceptor in the static $ic field handles the call first. Each method uses
 * the same order: it offers the call to $ic under its own integer key, and runs the default body
 * only when $ic is absent or returns null. A null callback makes the default body return without
 * doing anything.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.content.Context;

import com.baidu.swan.apps.adaptation.interfaces.ISwanRealNameVerify;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class DefaultSwanRealNameVerifyImpl implements ISwanRealNameVerify {
    /**
     * The static interceptor slot. While it stays null, every method runs its default body and the
     * constructor does nothing.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set, invokeUnInit fills an InitContext. If bit 1 of its flag is set,
     * invokeInitBody takes over construction with thisArg pointing at this instance.
     */
    public DefaultSwanRealNameVerifyImpl() {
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
    public void isGuestLogin(Context context, TypedCallback<Boolean> typedCallback) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeLL means the interceptor answered, so the callback is not
        // touched here.
        if (interceptable == null || interceptable.invokeLL(1048578, this, context, typedCallback) == null) {
            if (typedCallback == null) {
                return;
            }
            // Null is passed, not false, so a receiver that unboxes this Boolean would throw
            // NullPointerException.
            typedCallback.onCallback(null);
        }
    }

    @Override
    public void requestRealNameAuth(TypedCallback<JSONObject> typedCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, typedCallback) == null) {
            if (typedCallback == null) {
                return;
            }
            // The JSONObject result is null, so a caller reading fields from it needs a null
            // check.
            typedCallback.onCallback(null);
        }
    }

    @Override
    public void checkRealNameResult(Context context, TypedCallback<String> typedCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, context, typedCallback) == null) {
            if (typedCallback == null) {
                return;
            }
            typedCallback.onCallback(null);
        }
    }

    @Override
    public void faceVerify(String str, TypedCallback<String> typedCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, str, typedCallback) == null) {
            if (typedCallback == null) {
                return;
            }
            // The default path ignores str; its only outcome is a null String.
            typedCallback.onCallback(null);
        }
    }

    @Override
    public void requestBindPhone(TypedCallback<Integer> typedCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, typedCallback) == null) {
            if (typedCallback == null) {
                return;
            }
            // The Integer result is null, so auto-unboxing it at the receiver would throw.
            typedCallback.onCallback(null);
        }
    }
}
