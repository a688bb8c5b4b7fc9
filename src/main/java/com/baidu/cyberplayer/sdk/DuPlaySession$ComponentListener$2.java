/*
 * Runnable that hands one EGL context to each view in the session's multi-render list, asking
 * every DuPlayerView to create its multi-render view with that context. ComponentListener creates
 * it with the context it receives, and the run body does nothing when the list is null or empty.
 */
package com.baidu.cyberplayer.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Iterator;

import javax.microedition.khronos.egl.EGLContext;

public class DuPlaySession$ComponentListener$2 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuPlaySession.ComponentListener this$1;
    /**
     * EGL context captured at construction; the same context object is passed to every view in the
     * list.
     */
    public EGLContext val$eglContext;

    public DuPlaySession$ComponentListener$2(DuPlaySession.ComponentListener this$1, EGLContext eglContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{this$1, eglContext};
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
        this.this$1 = this$1;
        this.val$eglContext = eglContext;
    }

    public void run() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048576, this) == null) && this.this$1.this$0.mMultiPlayerViews != null) {
            // The list is read as it stands when the task runs, and each element is cast to
            // DuPlayerView.
            Iterator it = this.this$1.this$0.mMultiPlayerViews.iterator();
            while (it.hasNext()) {
                ((DuPlayerView) it.next()).createRenderViewForMulti(this.val$eglContext);
            }
        }
    }
}
