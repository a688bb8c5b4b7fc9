/*
 * Base class for push callbacks: bind with a status and parameter builder, notification click,
 * message, and unbind with an error code and request id. Each method body only hands its arguments
 * to the interceptor in $ic when one is set, and otherwise does nothing, so subclasses override
 * the callbacks they need. BdPushManager stores one instance and returns it from
 * getBaiduPushListener.
 */
package com.baidu.push.listener;

import android.content.Context;

import com.baidu.push.param.BaiDuPushBindParam;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BaiduPushListener {
    // Titan hotfix interceptor; when set, calls are handed to the patch first
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips this holder.
     */
    public transient FieldHolder $fh;

    public void onBind(Context context, int status, BaiDuPushBindParam.Builder builder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIL(1048576, this, context, status, builder);
        }

    }

    public void onCLick(Context context, String title, String description, String jsonContent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLLL(1048577, this, context, title, description, jsonContent);
        }

    }

    public void onMessage(Context context, String title, String description, int customContentString) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLLI(1048578, this, context, title, description, customContentString);
        }

    }

    public void onUnbind(Context context, int errorCode, String requestId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIL(1048579, this, context, errorCode, requestId);
        }

    }

    /**
     * Does no setup of its own; only when the interceptor sets bit 1 of the init flag does it run
     * the interceptor's init body on this instance and return.
     */
    public BaiduPushListener() {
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
}
