/*
 * Forwards Android service-binding callbacks to the m instance given at construction: a connect
 * hands that instance and the new binder to the static m.j, and a disconnect passes the instance
 * to m.g. Each callback runs this default only when no interceptor is installed or the interceptor
 * returns null.
 */
package com.baidu.newbridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.ar.core.m;

public final class ArServiceConnection implements ServiceConnection {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public m service;

    public ArServiceConnection(m service) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = service;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When flag bit 1 is set, the interceptor runs the constructor body itself and the
            // plain assignment of service below is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.service = service;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, name, binder) == null) {
            m.j(this.service, binder);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, name) == null) {
            m.g(this.service);
        }
    }
}
