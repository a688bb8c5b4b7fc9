/*
 * Defines the shared base for a GL video renderer, which acts as both the GLSurfaceView draw
 * callback and the frame-available listener of the SurfaceTexture it holds. Decoded frames
 * therefore arrive through that texture and are drawn on the GL thread. Subclasses supply
 * rotation, display mode, filters, snapshots and size handling. The base keeps the texture, its
 * Surface and two listeners: one is told about surface events, the other is asked to request a
 * redraw or to queue a size event.
 */
package com.baidu.cyberplayer.sdk.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;
import com.baidu.cyberplayer.sdk.IDuMediaRenderView;
import com.baidu.cyberplayer.sdk.filter.FilterConfig;

import java.util.List;

public abstract class CyberBaseRender implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Public and assigned by subclasses; it stays null until a subclass creates it.
     */
    public SurfaceTexture mSurfaceTexture;
    public Surface mSurface;
    public IDuMediaRenderView.ICyberSurfaceListener mCyberSufaceListener;
    public OnRequestRenderListener mOnRequestRenderListener;

    public CyberBaseRender() {

    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    /**
     * Default no-op hook for a texture shared from elsewhere; subclasses that consume shared
     * textures override it.
     */
    public void onSharedTextureFrameReady(int textureID, SurfaceTexture releaseFunc) {

    }

    public abstract void setClientRotation(int degree);

    public abstract void setDisplayeMode(int mode);

    public abstract Surface createNewSurface();

    public abstract void reset();
    public abstract void release();
    public abstract void setFirstDisplay(boolean isFirstDisplay);
    public abstract boolean setFilterEnable(DuMediaPlayConstants.DuMediaEffectFilter name, boolean on);
    public abstract boolean setAllFilterEnable(boolean on);
    public abstract boolean setFilterRegion(int index, float x, float y, float width, float height);
    public abstract void takeSnapshot(float atPts, int width, int height);
    public abstract boolean updateFilterConfig(List<FilterConfig> config);

    public abstract void onVideoSizeChanged(int width, int height, int sarWidth, int sarHeight);
    public abstract void onVideoSizeChangedOnGLThread(int width, int height, int sarWidth, int sarHeight);

    public abstract void setRawFrameRotation (int degree);
    public abstract void recreateSurfaceTexture();

    public void setCyberSurfaceListener(IDuMediaRenderView.ICyberSurfaceListener cyberSufaceListener) {
        mCyberSufaceListener = cyberSufaceListener;
    }

    public void setOnRequestRenderListener(OnRequestRenderListener onRequestRenderListener) {
        mOnRequestRenderListener = onRequestRenderListener;
    }

    /**
     * Implemented by the host view: onRequestRender asks it to schedule a draw, and onQueueEvent
     * carries the video size and sample aspect ratio.
     */
    public interface OnRequestRenderListener {
        void onRequestRender();
        void onQueueEvent(int videoW, int videoH, int sarW, int sarH);
    }


}
