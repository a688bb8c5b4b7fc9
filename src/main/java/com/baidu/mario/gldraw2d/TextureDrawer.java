/*
 * Wraps one input. It owns an EGLCore created from the params' EGL context and draws the params'
 * drawable through a filter. The constructor builds the core and the MVP matrix, but the filter is
 * set up only by setupFilter, which the caller runs after making a surface current on this core;
 * until then drawFrame draws nothing. drawFrame can rebuild the MVP matrix each frame when the
 * params ask for it, and passes a nonzero timestamp on to the filter params. updateFilter swaps
 * the filter, and release frees the filter and the core.
 */
package com.baidu.mario.gldraw2d;

import com.baidu.mario.gldraw2d.egl.EGLCore;
import com.baidu.mario.gldraw2d.filter.BaseFilter;
import com.baidu.mario.gldraw2d.filter.IFilter;
import com.baidu.mario.gldraw2d.models.Target;
import com.baidu.mario.gldraw2d.params.Draw2DParams;
import com.baidu.mario.gldraw2d.params.TexDrawParams;
import com.baidu.mario.gldraw2d.utils.MatrixUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * @Description: 渲染输入源，该模块依赖于GL环境
 */
public class TextureDrawer {

    public static final String TAG = "TextureDrawer";

    // Titan运行时拦截器，非空时方法调用交由拦截器处理
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Created from the params' EGL context with a flag value of 1. getEglCore hands it out so a
     * target surface can be made current on it.
     */
    public EGLCore mEGLCore;

    // filter
    public IFilter mFilter;

    public TexDrawParams mTexDrawParams;

    static {
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            InterceptResult result = clinitInterceptable.invokeClinit(1489093194,
                    "Lcom/baidu/mario/gldraw2d/TextureDrawer;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(1489093194, "Lcom/baidu/mario/gldraw2d/TextureDrawer;");
                }
            }
        }
    }

    public TextureDrawer(TexDrawParams texDrawParams) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = texDrawParams;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superCallFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        mTexDrawParams = texDrawParams;
        // mTexDrawParams must be non-null here; it is read by this line and by prepareMVPMatrix.
        mEGLCore = new EGLCore(mTexDrawParams.getEGLContext(), 1);

        // prepare the mvp matrix
        prepareMVPMatrix();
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
        MatrixUtils.resetDraw2DMVP(mvpMatrix);
        Draw2DParams draw2DParams = mTexDrawParams.getDraw2DParams();
        MatrixUtils.translateDraw2DMVP(mvpMatrix, draw2DParams.getTranslateX(), draw2DParams.getTranslateY());
        MatrixUtils.mirrorDraw2DMVP(mvpMatrix, draw2DParams.getMirrorType());
        MatrixUtils.rotateDraw2DMVP(mvpMatrix, draw2DParams.getDrawDegree());
        // 显示角度不是180的整数倍时，按交换宽高后的目标缩放
        if ((draw2DParams.getShowDegree() + 360) % 180 == 0) {
            // With showDegree 270, (270+360)%180 = 630%180 = 90, so the else branch scales against
            // a copy with width and height swapped. With 0 or 180, the target is used unchanged.
            MatrixUtils.scaleDraw2DMVP(mvpMatrix, mTexDrawParams.getTexture(),
                    mTexDrawParams.getTarget(), draw2DParams.getScaleType(), draw2DParams.getEqualScale());
        } else {
            // The target is cloned so the swap affects only this scaling and not the stored
            // params.
            Target tmpTarget = mTexDrawParams.getTarget().clone();
            tmpTarget.setWidth(mTexDrawParams.getTarget().getHeight());
            tmpTarget.setHeight(mTexDrawParams.getTarget().getWidth());
            MatrixUtils.scaleDraw2DMVP(mvpMatrix, mTexDrawParams.getTexture(),
                    tmpTarget, draw2DParams.getScaleType(), draw2DParams.getEqualScale());
        }
    }

    /**
     * 设置滤镜filter
     */
    private void checkAndSetupFilter(IFilter filter) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65538, this, filter) != null) {
            return;
        }
        // A null filter falls back to a BaseFilter, so mFilter is non-null after setup.
        if (filter == null) {
            mFilter = new BaseFilter();
        } else {
            mFilter = filter;
        }
        mFilter.setup(mTexDrawParams.getTexture(), mTexDrawParams.getTarget());
    }

    public void setupFilter() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048581, this) != null) {
            return;
        }
        // Reads the filter from the params each time, so a filter stored there by updateFilter is
        // reused when the surface drawer rebuilds.
        mFilter = mTexDrawParams.getFilter();
        checkAndSetupFilter(mFilter);
    }

    public void drawFrame() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // Delegates with 0L, which the timestamped overload treats as no timestamp.
        drawFrame(0L);
    }

    public void drawFrame(long timestamp) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeJ(1048577, this, timestamp) != null) {
            return;
        }
        // Nothing is drawn before setupFilter has run or after release has cleared the filter.
        if (mFilter != null && mTexDrawParams != null) {
            // update mvp matrix
            if (mTexDrawParams.isUpdateMVPEachFrame()) {
                // Lets callers change the draw params between frames; otherwise the matrix from
                // construction stays in place.
                prepareMVPMatrix();
            }
            // set the timestamp
            if (timestamp != 0L) {
                // A zero timestamp leaves the previous value in the filter params.
                mTexDrawParams.getFilterDrawParams().setTimestamp(timestamp);
            }

            mFilter.onDraw(mTexDrawParams.getDrawable2D(), mTexDrawParams.getFilterDrawParams());
        }
    }

    public EGLCore getEglCore() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (EGLCore) result.objValue;
            }
        }
        return mEGLCore;
    }

    public TexDrawParams getTexDrawParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (TexDrawParams) result.objValue;
            }
        }
        return mTexDrawParams;
    }

    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        // mTexDrawParams is kept, but with mFilter null drawFrame no longer draws.
        if (null != mFilter) {
            mFilter.release();
            mFilter = null;
        }
        if (mEGLCore != null) {
            mEGLCore.release();
            mEGLCore = null;
        }
    }

    public void updateFilter(IFilter filter) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, filter) != null) {
            return;
        }
        if (mTexDrawParams != null) {
            mTexDrawParams.setFilter(filter);
        }

        // The null check covers a drawer whose filter was never set up or has been released.
        if (mFilter != null) {
            mFilter.release();
        }
        // Sets up the new filter on the current context, or a BaseFilter when the given filter is
        // null.
        checkAndSetupFilter(filter);
    }
}
