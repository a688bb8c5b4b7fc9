/*
 * Listener for render-view surface events that keeps the session's player, and its saved state
 * when mInstanceID is positive, in step with the render surface's size and lifetime. Surfaces are
 * attached and detached through mPlayer.setSurface, and when the session config enables
 * multiRender both the ready and destroyed callbacks leave the player's surface alone. First-frame
 * events hop to the UI thread and snapshot buffers go to the task executor, each wrapped in a
 * small Runnable that reads the session back through this$0.
 */
package com.baidu.cyberplayer.sdk;

import android.view.Surface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.nio.Buffer;

public class DuPlaySession$3 implements IDuMediaRenderView.ICyberSurfaceListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuPlaySession this$0;

    public DuPlaySession$3(DuPlaySession session) {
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

    public void onSurfaceChanged(int w, int h) {
        Interceptable interceptable = $ic;
        // mState is updated only after the player accepted the new size and only when mInstanceID
        // is positive; any exception from either is swallowed, so a failed size update is dropped
        // without notice.
        if (interceptable == null || interceptable.invokeII(1048577, this, w, h) == null) {
            if (this.this$0.mPlayer != null) {
                try {
                    this.this$0.mPlayer.updateDisplaySize(w, h);
                    if (this.this$0.mInstanceID > 0) {
                        this.this$0.mState.updateDisplaySize(w, h);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public void onSurfaceDestroyed(int renderType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048578, this, renderType) == null) {
            CyberLog.d("DuPlaySession", "onSurfaceDestroyed renderType:" + renderType);
            if (!this.this$0.mSessionConfig.multiRender) {
                // Only render types 2 and 3 detach the player's surface on destroy; other types,
                // such as 1, leave the player attached.
                if ((renderType == 2 || renderType == 3) && this.this$0.mPlayer != null) {
                    this.this$0.mPlayer.setSurface(null);
                    if (this.this$0.mInstanceID > 0) {
                        this.this$0.mState.updateSurface(null);
                    }
                }
            }
        }
    }

    public boolean onSurfaceReady(int renderType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048580, this, renderType);
            if (invokeI != null) {
                return invokeI.booleanValue;
            }
        }
        CyberLog.d("DuPlaySession", "onSurfaceReady renderType:" + renderType);
        // By default a new surface is created only for single-render sessions.
        boolean needCreate = !this.this$0.mSessionConfig.multiRender;
        // Render type 1 with a player, a view and an external surface reference that still holds a
        // surface means the caller supplies the surface, so none is created here.
        if (!(renderType != 1 || this.this$0.mPlayer == null || this.this$0.mPlayerView == null || this.this$0.mExternalSurface == null || this.this$0.mExternalSurface.get() == null)) {
            CyberLog.d("DuPlaySession", "use external surface, do nothing!!!");
            needCreate = false;
        }
        if (needCreate && this.this$0.mPlayerView != null && this.this$0.mPlayer != null) {
            Surface surface = this.this$0.mPlayerView.createSurface(renderType);
            // mSurface is overwritten even when createSurface returns null, but the player and
            // state then keep their previous surface.
            this.this$0.mSurface = surface;
            if (surface != null) {
                this.this$0.mPlayer.setSurface(surface);
                if (this.this$0.mInstanceID > 0) {
                    this.this$0.mState.updateSurface(surface);
                }
            }
        }
        // Returns false in every case, whether or not a surface was attached.
        return false;
    }

    public void onSurfaceFirstFrameDrawed(long elapsed) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048579, this, elapsed) == null) {
            this.this$0.runOnUIThread(new DuPlaySession$3$1(this, elapsed));
        }
    }

    public void onSnapShotComplete(int w, int h, Buffer buffer) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIIL(1048576, this, w, h, buffer) == null) {
            // Pixel conversion and rotation run on the executor, not on the thread that delivered
            // the snapshot.
            CyberTaskExecutor.getInstance().execute(new DuPlaySession$3$2(this, buffer, w, h));
        }
    }
}
