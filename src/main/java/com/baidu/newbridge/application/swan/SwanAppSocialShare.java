/*
 * Stands in as the host's sharing service behind ISwanAppSocialShare. Each of its three void
 * methods forwards its arguments, with its own id from 1048576 upward, to the static interceptor
 * $ic. Without an interceptor, every method returns at once and never calls a callback or
 * listener, so callers relying on one get no reply.
 */
package com.baidu.newbridge.application.swan;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppSocialShare;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

@Singleton
@Service
public class SwanAppSocialShare implements ISwanAppSocialShare {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Nothing to initialise; the interceptor can run its own constructor body when it sets bit 1
     * of the flag.
     */
    public SwanAppSocialShare() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void getCurPageShareLink(@Nullable TypedCallback<String> typedCallback, @Nullable TypedCallback<String> typedCallback1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048576, this, typedCallback, typedCallback1);
        }
    }

    /**
     * Id 1048577 with three object arguments; onShareListener is not called when nothing
     * intercepts.
     */
    @Override
    public void share(Context context, JSONObject jsonObject, OnShareListener onShareListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048577, this, context, jsonObject, onShareListener);
        }
    }

    /**
     * Id 1048578; the String and Uri are forwarded as they arrive, and nothing happens without an
     * interceptor.
     */
    @Override
    public void startSystemScreenShowShareActivity(Context context, String s, Uri uri) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048578, this, context, s, uri);
        }
    }
}
