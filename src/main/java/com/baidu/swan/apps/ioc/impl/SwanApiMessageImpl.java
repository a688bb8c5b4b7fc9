/*
 * Forwards host-side events (a night-mode change, several payment callbacks and a package change)
 * as messages through the shared SwanAppMessenger singleton. Every method first offers the call to
 * the static $ic hook, and a non-null result from that hook ends the method without sending
 * anything. Otherwise the method wraps a message code and an optional payload in a SwanMsgCooker,
 * chooses its targets (broadcast or a single origin), and sends it.
 */
package com.baidu.swan.apps.ioc.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.api.interfaces.ISwanAppMessage;
import com.baidu.swan.apps.process.messaging.SwanAppMessenger;
import com.baidu.swan.apps.process.messaging.SwanMsgCooker;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Service
@Singleton
public class SwanApiMessageImpl implements ISwanAppMessage {
    // Titan hotfix hook; when set, calls may be handled by the patch instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When a hook is installed and the init context's flag has its lowest bit set, the hook runs
     * the constructor body with this as thisArg and the constructor returns early; otherwise it
     * does nothing.
     */
    public SwanApiMessageImpl() {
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
    public void sendNightModeState() {
        Interceptable interceptable = $ic;
        // A non-null result means the hook handled the call, so no message is sent.
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        // The message has no payload and is broadcast to every target rather than addressed to one
        // origin.
        SwanAppMessenger.get().send(new SwanMsgCooker(SwanAppMessenger.buildMsg(102)).addTargetToBroadcast());
    }

    @Override
    public void sendWxPayCallback(Object res, String origin) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048582, this, res, origin) != null) {
            return;
        }
        // The result object becomes the payload, the message goes only to the given origin, and it
        // is marked sticky; the other pay callbacks below follow this same pattern with a
        // different message code and hook ID.
        SwanAppMessenger.get().send(new SwanMsgCooker(115, res).addTarget(new String[]{origin}).setSticky(true));
    }

    @Override
    public void sendAliZhiMaPayCallback(Object res, String origin) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048576, this, res, origin) != null) {
            return;
        }
        // Same single-origin, sticky send as the payment callback above, under its own message
        // code.
        SwanAppMessenger.get().send(new SwanMsgCooker(139, res).addTarget(new String[]{origin}).setSticky(true));
    }

    @Override
    public void sendWxMiniProgramPayCallback(Object res, String origin) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048581, this, res, origin) != null) {
            return;
        }
        SwanAppMessenger.get().send(new SwanMsgCooker(136, res).addTarget(new String[]{origin}).setSticky(true));
    }

    @Override
    public void sendQuickPayResult(Object res, String origin) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048580, this, res, origin) != null) {
            return;
        }
        // The quick-pay result is sent the same way as the callbacks, addressed only to origin and
        // marked sticky.
        SwanAppMessenger.get().send(new SwanMsgCooker(119, res).addTarget(new String[]{origin}).setSticky(true));
    }

    @Override
    public void sendDecpPayCallback(Object res, String origin) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048577, this, res, origin) != null) {
            return;
        }
        SwanAppMessenger.get().send(new SwanMsgCooker(135, res).addTarget(new String[]{origin}).setSticky(true));
    }

    @Override
    public void sendPackageChangedState(@NonNull Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, intent) != null) {
            return;
        }
        // The intent is flattened to a URI string (flags 0) under the "ai_apps_data" key, so the
        // message carries a Bundle of strings rather than the Intent itself.
        Bundle bundle = new Bundle();
        bundle.putString("ai_apps_data", intent.toUri(0));
        // The Message is obtained with no target handler, code 116 as what, and the bundle as obj,
        // then broadcast like the night-mode message.
        Message msg = Message.obtain(null, 116, bundle);
        SwanAppMessenger.get().send(new SwanMsgCooker(msg).addTargetToBroadcast());
    }
}
