/*
 * Runnable bound to one DuPlaySession that, when run, has the session's placeholder surface
 * dispatch its frame-available event by hand, unless the static Interceptable hook takes the call
 * first.
 */
package com.baidu.cyberplayer.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DuPlaySession$2 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuPlaySession this$0;

    public DuPlaySession$2(DuPlaySession session) {
        // When the static hook is set and raises bit 1 of the init flag, the hook runs the
        // constructor body itself and this$0 is left unassigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{session};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = session;
    }

    public void run() {
        Interceptable interceptable = $ic;
        // A non-null result from the hook means it handled run, so the placeholder surface is not
        // touched.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.this$0.mPlaceHolderSurface.dispatchFrameAvailableManual();
        }
    }
}
