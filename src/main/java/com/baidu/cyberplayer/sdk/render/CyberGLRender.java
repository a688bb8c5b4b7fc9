/*
 * Renders video frames from a SurfaceTexture through a filter group on the GL thread.
 * onSurfaceCreated builds the external texture, its SurfaceTexture and the Surface a producer
 * writes into, then notifies the surface listener. Each new frame triggers onFrameAvailable, which
 * raises a flag and asks for a redraw; onDrawFrame then latches the frame and hands the texture id
 * and its transform matrix to the filter group. Filter, rotation and size setters pass straight to
 * the filter group, and the filter setters ask for a redraw only once a first frame has been
 * drawn. The object's monitor guards the texture and surface across release, createNewSurface and
 * the texture update.
 */
package com.baidu.cyberplayer.sdk.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.view.Surface;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;
import com.baidu.cyberplayer.sdk.filter.BaseFilterGroup;
import com.baidu.cyberplayer.sdk.filter.FilterConfig;
import com.baidu.cyberplayer.sdk.gles.OpenGLUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CyberGLRender extends CyberBaseRender {
    public static final String TAG = "CyberGLRender";
    public int mSurfaceTextureId;
    /**
     * Set true when the first frame is drawn and not cleared in this class; it gates the redraw
     * requests made after filter changes.
     */
    public boolean mFirstDisplay;
    /**
     * 4x4 column-major texture transform from the SurfaceTexture; it is identity until a frame is
     * latched.
     */
    public float[] mSTMatrix = new float[16];
    /**
     * Written from the frame producer's callback and read on the GL thread. It is never cleared
     * here, so after the first frame every onDrawFrame latches and draws.
     */
    public AtomicBoolean mFrameAvailable = new AtomicBoolean(false);

    public BaseFilterGroup mBaseFilterGroup;

    public CyberGLRender() {
        init(null);
    }

    public CyberGLRender(List<FilterConfig> filterConfig) {
        init(filterConfig);
    }

    /**
     * filterConfig is null when the no-argument constructor is used.
     */
    private void init(List<FilterConfig> filterConfig) {
        mFirstDisplay = false;
        mBaseFilterGroup = new BaseFilterGroup(filterConfig);
    }

    @Override
    public Surface createNewSurface() {
        // Returns the existing Surface rather than building one. It is null before
        // onSurfaceCreated or after release, and it takes the same lock as release.
        synchronized (this) {
            return mSurface;
        }
    }

    @Override
    public void release() {
        synchronized (this) {
            // The helper removes the frame listener before releasing, so no callback arrives for a
            // freed texture.
            releaseSurfaceTexture(mSurfaceTexture);
            mSurfaceTexture = null;
            if (mSurface != null) {
                mSurface.release();
            }
            mSurface = null;
        }
    }

    @Override
    public void reset() {
        mBaseFilterGroup.reset();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int sarWidth, int sarHeight) {
        CyberLog.d(TAG, "onVideoSizeChanged width" + width + " height:" + height);
        // Updates the filter group first, then forwards the same four values to the host through
        // onQueueEvent.
        mBaseFilterGroup.onVideoSizeChanged(width, height, sarWidth, sarHeight);
        if (mOnRequestRenderListener != null) {
            mOnRequestRenderListener.onQueueEvent(width, height, sarWidth, sarHeight);
        }
    }

    @Override
    public void onVideoSizeChangedOnGLThread(int width, int height, int sarWidth, int sarHeight) {
        CyberLog.d(TAG, "onVideoSizeChangedOnGLThread width" + width + " height:" + height);
        mBaseFilterGroup.onFrameSizeChanged(width, height);
    }

    @Override
    public void setFirstDisplay(boolean isFirstDisplay) {

    }

    @Override
    public boolean setFilterEnable(DuMediaPlayConstants.DuMediaEffectFilter name, boolean on) {
        // setEnable returns true only when something changed, so a redraw is requested only for a
        // real change after the first frame.
        boolean retvalue = mBaseFilterGroup.setEnable(name, on);
        if (retvalue && mFirstDisplay && mOnRequestRenderListener != null) {
            mOnRequestRenderListener.onRequestRender();
        }
        return retvalue;
    }

    @Override
    public boolean setAllFilterEnable(boolean on) {
        return mBaseFilterGroup.setEnableAll(on);
    }

    @Override
    public boolean setFilterRegion(int index, float x, float y, float width, float height) {
        if (mBaseFilterGroup.setRegion(index, x, y, width, height)) {
            if (mFirstDisplay && mOnRequestRenderListener != null) {
                mOnRequestRenderListener.onRequestRender();
            }
            return true;
        }
        return false;
    }

    @Override
    public void takeSnapshot(float atPts, int drawCount, int drawInterval) {

    }

    @Override
    public boolean updateFilterConfig(List<FilterConfig> configs) {
        if (configs == null) {
            return false;
        }

        // Every config is applied with no early exit; for example, if only the second of three
        // configs applies, the result is true and one redraw is requested.
        boolean change = false;
        for (FilterConfig config : configs){
            if (mBaseFilterGroup.updateConfig(config)) {
                change = true;
            }
        }
        if (change) {
            if (mFirstDisplay && mOnRequestRenderListener != null) {
                mOnRequestRenderListener.onRequestRender();
            }
        }
        return change;
    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        CyberLog.d(TAG, "onSurfaceCreated");
        Matrix.setIdentityM(mSTMatrix, 0);
        // Drops any texture and surface left from an earlier GL context before building new ones
        // for this context.
        release();
        mSurfaceTextureId = OpenGLUtils.createSurfaceTextureId();
        mSurfaceTexture = new SurfaceTexture(mSurfaceTextureId);
        CyberLog.d(TAG, "createSurfaceTexture mTextureID:" + mSurfaceTextureId);

        // The listener is attached before the Surface exists, so the first frame produced into it
        // is not missed.
        mSurfaceTexture.setOnFrameAvailableListener(this);
        mSurface = new Surface(mSurfaceTexture);

        mBaseFilterGroup.init();

        if (mCyberSufaceListener != null) {
            mCyberSufaceListener.onSurfaceReady(0);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        CyberLog.d(TAG, "onSurfaceChanged width:" + width + " height:" + height);
        mBaseFilterGroup.onSurfaceSizeChanged(width, height);
        if (mCyberSufaceListener != null) {
            mCyberSufaceListener.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Until the first frame arrives, nothing is cleared or drawn.
        if (mFrameAvailable.get()) {
            synchronized (this) {
                if (mSurfaceTexture != null) {
                    // Done under the lock so a concurrent release cannot free the texture during
                    // the update.
                    mSurfaceTexture.updateTexImage();
                    mSurfaceTexture.getTransformMatrix(mSTMatrix);
                }
            }

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            // The first-frame callback fires once, with wall-clock milliseconds.
            if (!mFirstDisplay) {
                mFirstDisplay = true;
                if (mCyberSufaceListener != null) {
                    mCyberSufaceListener.onSurfaceFirstFrameDrawed(System.currentTimeMillis());
                }
            }

            mBaseFilterGroup.setTextureTransformMatrix(mSTMatrix);
            mBaseFilterGroup.onDrawFrameBuffer(mSurfaceTextureId);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Ignores callbacks from a texture that has since been replaced.
        if (surfaceTexture != mSurfaceTexture) {
            return;
        }

        if (!mFrameAvailable.get()) {
            mFrameAvailable.set(true);
        }

        if (mOnRequestRenderListener != null) {
            mOnRequestRenderListener.onRequestRender();
        }
    }

    @Override
    public void setRawFrameRotation(int degree) {
        CyberLog.d(TAG, "setRawFrameRotation rotate" + degree);
        mBaseFilterGroup.setRawFrameRotation(degree);
    }

    @Override
    public void setClientRotation(int rotate) {
        CyberLog.d(TAG, "setClientRotation rotate" + rotate);
        mBaseFilterGroup.setClientRotation(rotate);
    }

    @Override
    public void setDisplayeMode(int mode) {
        mBaseFilterGroup.setDisplayeMode(mode);
    }

    @Override
    public void recreateSurfaceTexture() {

    }


    /**
     * Any exception from detaching or releasing is printed and swallowed.
     */
    public static void releaseSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null) {
            try {
                surfaceTexture.setOnFrameAvailableListener(null);
                surfaceTexture.release();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void detachGL() {
        // detachFromGLContext and attachToGLContext need API 16, so on older devices both methods
        // do nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        try {
            if (mSurfaceTexture != null) {
                mSurfaceTexture.detachFromGLContext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void attachGL() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        try {
            if (mSurfaceTexture != null) {
                // Reattaches with the same texture id created in onSurfaceCreated; this must run
                // on a thread whose GL context is current.
                mSurfaceTexture.attachToGLContext(mSurfaceTextureId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
