/*
 * Runnable that forwards a video size change to the view's render view, pairing the num and den
 * values captured at construction with the width and height the view holds when run() executes.
 */
package com.baidu.cyberplayer.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DuMediaVideoView$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuMediaVideoView videoView;
    public int num;
    public int den;

    public DuMediaVideoView$1(DuMediaVideoView videoView, int num, int den) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = videoView;
            args[1] = num;
            args[2] = den;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // These assignments are skipped when the interceptor took over construction above, leaving
        // the fields at their defaults.
        this.videoView = videoView;
        this.num = num;
        this.den = den;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // mVideoWidth and mVideoHeight are read at run time, so any size stored on the view
            // before the runnable executes is the one used; mCyberRenderView must be non-null by
            // then.
            this.videoView.mCyberRenderView.onVideoSizeChanged(this.videoView.mVideoWidth,
                    this.videoView.mVideoHeight,
                    this.num,
                    this.den);
        }
    }
}
