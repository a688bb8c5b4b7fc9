/*
 * Surface callbacks from the render view, passed on to the owning DuMediaVideoView's player.
 * Depending on the render type it creates a surface and attaches it to mCyberPlayer, and for types
 * 2 and 3 it detaches the surface when that surface is destroyed. It also forwards display size
 * changes, moves first-frame notification onto the main thread and hands snapshot pixels to a
 * background task. Each callback first offers the call to the hotfix interceptor $ic and skips its
 * body when that returns a non-null result. The view's fields are read and written directly, so
 * this listener shares the view's state.
 */
package com.baidu.cyberplayer.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.nio.Buffer;

public class DuMediaVideoView$2 implements IDuMediaRenderView.ICyberSurfaceListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuMediaVideoView videoView;

    public DuMediaVideoView$2(DuMediaVideoView videoView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = videoView;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.videoView = videoView;
    }

    /**
     * @param width  width
     * @param height height
     */
    @Override
    public void onSurfaceChanged(int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048577, this, width, height) == null) {
            if (this.videoView.mCyberPlayer != null) {
                try {
                    // Exceptions from the player are caught and dropped, so a size change never
                    // throws out of this callback.
                    this.videoView.mCyberPlayer.updateDisplaySize(width, height);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public boolean onSurfaceReady(int renderType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048580, this, renderType);
            if (result != null) {
                return result.booleanValue;
            }
        }
        CyberLog.d("CyberVideoView", "onSurfaceReady renderType:" + renderType);
        // Type 0 acts only when the render view asks for a renewed surface, and then returns true;
        // without renewal it falls through to false.
        if (renderType == 0) {
            Surface s;
            if (this.videoView.mCyberRenderView != null) {
                if (this.videoView.mCyberRenderView.isReNewSurface()) {
                    // A null player skips creating the surface but the method still returns true.
                    if (!(this.videoView.mCyberPlayer == null
                            || this.videoView.mCyberRenderView == null)) {
                        s = this.videoView.mCyberRenderView.createNewSurface();
                        if (s != null) {
                            CyberLog.d("CyberVideoView", "onSurfaceReady surface:" + s);
                            this.videoView.mCyberPlayer.setSurface(s);
                        }
                    }
                    return true;
                }
            }
        } else if (renderType == 1) {
            if (!(this.videoView.mCyberPlayer == null || this.videoView.mCyberRenderView == null)) {
                // Type 1 keeps the new surface on the view in mSurface; when an external surface
                // is present the player's surface is left unchanged.
                this.videoView.mSurface = this.videoView.mCyberRenderView.createNewSurface();
                CyberLog.d("CyberVideoView", "onSurfaceReady s:" + this.videoView.mSurface);
                if (this.videoView.mExternalSurface != null
                        && this.videoView.mExternalSurface.get() != null) {
                    CyberLog.d("CyberVideoView", "use external surface, do nothing!!!");
                } else if (this.videoView.mSurface != null) {
                    this.videoView.mCyberPlayer.setSurface(this.videoView.mSurface);
                }
            }
        } else if (renderType == 2 || renderType == 3) {
            // Types 2 and 3 hand each new non-null surface to the player without storing it on the
            // view.
            if (!(this.videoView.mCyberPlayer == null || this.videoView.mCyberRenderView == null)) {
                Surface s = this.videoView.mCyberRenderView.createNewSurface();
                CyberLog.d("CyberVideoView", "onSurfaceReady s:" + s);
                if (s != null) {
                    CyberLog.d("CyberVideoView",
                            "onSurfaceReady mCyberPlayer:" + this.videoView.mCyberPlayer);
                    this.videoView.mCyberPlayer.setSurface(s);
                }
            }
        }
        // Every path except the type 0 renewal case returns false, including unknown render types.
        return false;
    }

    @Override
    public void onSurfaceFirstFrameDrawed(long time) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048579, this, time) == null) {
            // With the config switch off (default false) the callback is always posted to the main
            // looper; with it on, a call already on the main thread runs onFirstFrameDrawed
            // directly, while a call from a worker thread is still posted.
            if (!PlayerConfigManager.getFast("judge_thread_on_first_frame", false)
                    || Looper.getMainLooper().getThread() != Thread.currentThread()) {
                new Handler(Looper.getMainLooper()).post(new DuMediaVideoView$2$1(this, time));
            } else {
                this.videoView.onFirstFrameDrawed(time);
            }
        }
    }

    @Override
    public void onSurfaceDestroyed(int renderType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048578, this, renderType) == null) {
            CyberLog.d("CyberVideoView", "onSurfaceDestroyed renderType:" + renderType);
            // Only types 2 and 3 detach the player's surface; for types 0 and 1 the player's
            // surface is left as it is.
            if ((renderType == 2 || renderType == 3) && this.videoView.mCyberPlayer != null) {
                this.videoView.mCyberPlayer.setSurface(null);
            }
        }
    }

    @Override
    public void onSnapShotComplete(int w, int h, Buffer buffer) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIIL(1048576, this, w, h, buffer) == null) {
            // The pixel copy and rotation run on the executor, with a new runnable created for
            // each snapshot.
            CyberTaskExecutor.getInstance()
                    .execute(new DuMediaVideoView$2$2(this, buffer, w, h));
        }
    }
}
