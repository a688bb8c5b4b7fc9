/*
 * Carries an IPC session, a puppet manager and a client puppet into a typed callback. On each
 * callback it passes them, together with the received event, to a static QuotaSaver helper. The
 * three references are fixed at construction.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.optimization.quotasaver.QuotaSaver;
import com.baidu.swan.apps.process.ipc.IpcSession;
import com.baidu.swan.apps.process.messaging.service.SwanClientPuppet;
import com.baidu.swan.apps.process.messaging.service.SwanPuppetManager;
import com.baidu.swan.apps.runtime.SwanEvent;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class QuotaSaverCallback
implements TypedCallback {
    public static Interceptable $ic;
    public final SwanClientPuppet clientPuppet;
    public transient FieldHolder $fh;
    public final SwanPuppetManager puppetManager;
    public final IpcSession session;

    public QuotaSaverCallback(IpcSession ipcSession, SwanPuppetManager swanPuppetManager, SwanClientPuppet swanClientPuppet) {
        this.session = ipcSession;
        this.puppetManager = swanPuppetManager;
        this.clientPuppet = swanClientPuppet;
    }

    @Override
    public final void onCallback(Object object) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, object) != null) {
            return;
        }
        // The callback value is cast to SwanEvent.Impl, so a value of any other type throws
        // ClassCastException before the helper runs.
        QuotaSaver.a(this.session, this.puppetManager, this.clientPuppet, (SwanEvent.Impl) object);
    }
}
