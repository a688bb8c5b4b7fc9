/*
 * Game-center bridge that handles no messages. postMessage ignores its url, JSON and callback and
 * answers with a fixed SwanApiResult status, unless the static Titan interceptor $ic returns its
 * own result. This default never calls the callback.
 */
package com.baidu.swan.apps.adaptation.implementation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.adaptation.interfaces.ISwanGameCenter;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.gamecenter.IGameCenterCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

/**
 * 默认实现。不处理。
 *
 */
public class DefaultSwanGameCenterImpl implements ISwanGameCenter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanGameCenterImpl() {
        // Titan 热修复拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Nullable
    @Override
    public SwanApiResult postMessage(@NonNull String url, @NonNull JSONObject json, @NonNull IGameCenterCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, url, json, callback);
            if (result != null) {
                return (SwanApiResult) result.objValue;
            }
        }
        // Status 1001 is returned without touching the callback, so callers must rely on this
        // returned result alone.
        return new SwanApiResult(1001);
    }
}
