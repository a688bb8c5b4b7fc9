/*
 * Runnable that delivers a first-frame timestamp to the video view;
 * DuMediaVideoView$2.onSurfaceFirstFrameDrawed posts it to the main looper so that
 * onFirstFrameDrawed runs on the main thread.
 */
package com.baidu.cyberplayer.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DuMediaVideoView$2$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuMediaVideoView$2 surfaceListener;
    public long time;

    public DuMediaVideoView$2$1(DuMediaVideoView$2 surfaceListener, long time) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = surfaceListener;
            args[1] = time;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.surfaceListener = surfaceListener;
        this.time = time;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The view is reached through the surface listener's videoView field, so that listener
            // must have been built with a non-null view.
            this.surfaceListener.videoView.onFirstFrameDrawed(this.time);
        }
    }
}
