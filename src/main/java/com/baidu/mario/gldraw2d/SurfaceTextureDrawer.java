/*
 * Draws the image stream of a SurfaceTexture through a filter on the current GL context.
 * Initialisation first creates a texture of the configured type and builds the MVP matrix from the
 * 2D draw params. It then either creates a new SurfaceTexture on that texture, sized from the
 * params, or moves a given one onto it by detaching and reattaching. The texture id is written
 * back into the params before the filter is set up. drawSurfaceTexture latches the newest image,
 * copies its transform matrix into the filter params and lets the filter draw; release frees the
 * SurfaceTexture, the filter and the GL texture.
 */
package com.baidu.mario.gldraw2d;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.baidu.mario.gldraw2d.filter.BaseFilter;
import com.baidu.mario.gldraw2d.filter.IFilter;
import com.baidu.mario.gldraw2d.models.Target;
import com.baidu.mario.gldraw2d.params.Draw2DParams;
import com.baidu.mario.gldraw2d.params.TexDrawParams;
import com.baidu.mario.gldraw2d.utils.EGLUtils;
import com.baidu.mario.gldraw2d.utils.MatrixUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * @Description: SurfaceTexture绘制器
 */
public class SurfaceTextureDrawer {

    // Titan运行时拦截器，非空时方法调用交由拦截器处理
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // base
    public SurfaceTexture mSurfaceTexture;
    /**
     * Holds -1 when no texture was created or after it has been deleted; release uses this to skip
     * glDeleteTextures.
     */
    public int mTextureId;
    /**
     * Supplies the texture, target, draw and filter params used by setup and by the MVP matrix; it
     * is set to null on release.
     */
    public TexDrawParams mTexDrawParams;

    // filter
    public IFilter mFilter;

    /**
     * This constructor has the drawer create its own SurfaceTexture on a new texture.
     */
    public SurfaceTextureDrawer(TexDrawParams drawParams, SurfaceTexture.OnFrameAvailableListener listener) {
        initWithParams(drawParams, listener);
    }

    /**
     * This constructor reuses an existing SurfaceTexture and moves it onto this drawer's newly
     * created texture.
     */
    public SurfaceTextureDrawer(SurfaceTexture surfaceTexture, TexDrawParams drawParams,
                                SurfaceTexture.OnFrameAvailableListener listener) {
        initWithSurfaceTexture(surfaceTexture, drawParams, listener);
    }

    /**
     * Forwards with a null SurfaceTexture. When the interceptor claims the init, the three
     * arguments it places in callArgs are used instead.
     */
    private void initWithParams(TexDrawParams drawParams, SurfaceTexture.OnFrameAvailableListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = drawParams;
            initArgs[1] = listener;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superCallFlag = flag & 2;
                Object[] callArgs = context.callArgs;
                initWithSurfaceTexture((SurfaceTexture) callArgs[0], (TexDrawParams) callArgs[1],
                        (SurfaceTexture.OnFrameAvailableListener) callArgs[2]);
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        initWithSurfaceTexture(null, drawParams, listener);
    }

    private void initWithSurfaceTexture(SurfaceTexture surfaceTexture, TexDrawParams drawParams,
                                        SurfaceTexture.OnFrameAvailableListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            context.initArgs = initArgs;
            initArgs[0] = surfaceTexture;
            initArgs[1] = drawParams;
            initArgs[2] = listener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superCallFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Set before the null check, so a drawer built with null params reports -1 and release
        // skips the texture delete, while the other fields stay null.
        mTextureId = -1;
        if (drawParams == null) {
            return;
        }
        mTexDrawParams = drawParams;
        // The texture must exist before any SurfaceTexture is created or attached, since both bind
        // to this texture name.
        mTextureId = EGLUtils.createTexture(drawParams.getTexture().getType());
        // Must follow the assignment of mTexDrawParams, because prepareMVPMatrix reads it.
        prepareMVPMatrix();
        if (surfaceTexture == null) {
            mSurfaceTexture = new SurfaceTexture(mTextureId);
            // The default buffer size is taken from the width and height of the params' texture
            // entry.
            mSurfaceTexture.setDefaultBufferSize(mTexDrawParams.getTexture().getWidth(),
                    mTexDrawParams.getTexture().getHeight());
        } else {
            mSurfaceTexture = surfaceTexture;
            // attach surface texture to new gl context
            try {
                // A SurfaceTexture can be attached to only one GL context at a time, so it is
                // detached first. A failure here, for example when it was not attached, is logged
                // and ignored.
                mSurfaceTexture.detachFromGLContext();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mSurfaceTexture.attachToGLContext(mTextureId);
            } catch (Exception e) {
                e.printStackTrace();
                // When attach fails, initialisation continues so the listener, texture id and
                // filter are still set.
            }
        }
        // A null listener leaves any listener already set on a reused SurfaceTexture in place.
        if (listener != null) {
            mSurfaceTexture.setOnFrameAvailableListener(listener);
        }

        // setup texture id for texture entities
        mTexDrawParams.getTexture().setId(mTextureId);

        // setup the filter
        mFilter = mTexDrawParams.getFilter();
        // Runs last so the filter is set up with a texture entry that already carries the new id.
        checkAndSetupFilter(mFilter);
    }


    /**
     * 设置滤镜filter
     */
    private void checkAndSetupFilter(IFilter filter) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65538, this, filter) != null) {
            return;
        }
        // A null filter falls back to a BaseFilter, so mFilter is non-null after any setup.
        if (filter == null) {
            mFilter = new BaseFilter();
        } else {
            mFilter = filter;
        }
        mFilter.setup(mTexDrawParams.getTexture(), mTexDrawParams.getTarget());
    }

    /**
     * 准备 MVP 矩阵
     */
    private void prepareMVPMatrix() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65539, this) != null) {
            return;
        }
        //设置Filter参数
        float[] mvpMatrix = mTexDrawParams.getFilterDrawParams().getMVPMatrix();
        // The matrix is reset each time, so translate, mirror, rotate and scale are applied in
        // that order from a fresh start instead of accumulating.
        MatrixUtils.resetDraw2DMVP(mvpMatrix);
        Draw2DParams draw2DParams = mTexDrawParams.getDraw2DParams();
        MatrixUtils.translateDraw2DMVP(mvpMatrix, draw2DParams.getTranslateX(), draw2DParams.getTranslateY());
        MatrixUtils.mirrorDraw2DMVP(mvpMatrix, draw2DParams.getMirrorType());
        MatrixUtils.rotateDraw2DMVP(mvpMatrix, draw2DParams.getDrawDegree());
        // 显示角度不是180的整数倍时，按交换宽高后的目标缩放
        if ((draw2DParams.getShowDegree() + 360) % 180 == 0) {
            // With showDegree 90 and a 1280x720 target, (90+360)%180 is 90, so scaling uses a
            // 720x1280 copy. With -180, the result is 180%180 = 0 and the target is used as is.
            // Adding 360 keeps negative angles down to -360 from giving a negative remainder.
            MatrixUtils.scaleDraw2DMVP(mvpMatrix, mTexDrawParams.getTexture(),
                    mTexDrawParams.getTarget(), draw2DParams.getScaleType(), draw2DParams.getEqualScale());
        } else {
            // The target is cloned so the swapped sizes affect only this scaling and not the
            // stored params.
            Target tmpTarget = mTexDrawParams.getTarget().clone();
            tmpTarget.setWidth(mTexDrawParams.getTarget().getHeight());
            tmpTarget.setHeight(mTexDrawParams.getTarget().getWidth());
            MatrixUtils.scaleDraw2DMVP(mvpMatrix, mTexDrawParams.getTexture(),
                    tmpTarget, draw2DParams.getScaleType(), draw2DParams.getEqualScale());
        }
    }

    /**
     * 绘制SurfaceTexture
     */
    public void drawSurfaceTexture(TexDrawParams texDrawParams) {
        // Uses the params passed in for the matrices and drawable, not the stored mTexDrawParams.
        // updateTexImage needs the texture's GL context current on the calling thread.
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, texDrawParams) != null) {
            return;
        }
        if (mSurfaceTexture == null)
            return;
        try {
            // If latching the new image fails, the frame is skipped without drawing.
            mSurfaceTexture.updateTexImage();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // get the transform matrix
        mSurfaceTexture.getTransformMatrix(texDrawParams.getFilterDrawParams().getTexMatrix());

        // do filter draw
        mFilter.onDraw(texDrawParams.getDrawable2D(), texDrawParams.getFilterDrawParams());
    }

    public SurfaceTexture getSurfaceTexture() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (SurfaceTexture) result.objValue;
            }
        }
        return mSurfaceTexture;
    }

    public int getTextureId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return mTextureId;
    }

    /**
     * Each resource is nulled or reset to -1 after freeing, so a repeated call frees nothing
     * twice. glDeleteTextures acts on whichever GL context is current.
     */
    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        if (null != mSurfaceTexture) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (null != mFilter) {
            mFilter.release();
            mFilter = null;
        }
        if (mTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = -1;
        }
        mTexDrawParams = null;
    }

    /**
     * Stores the new filter in the params, releases the old one, then sets up the new one, or a
     * BaseFilter when null.
     */
    public void updaterFilter(IFilter filter) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, filter) != null) {
            return;
        }
        if (mTexDrawParams != null) {
            mTexDrawParams.setFilter(filter);
        }

        mFilter.release();
        checkAndSetupFilter(filter);
    }
}
