/*
 * Renders a list of texture drawers onto one output surface. The constructor builds a
 * TextureDrawer for each TexDrawParams and records the one flagged as main. It then wraps the
 * given Surface, SurfaceTexture or SurfaceHolder in a TargetSurface bound to the main drawer's EGL
 * core, and sets up each drawer's filter with the target made current on that drawer's core.
 * frameAvailable draws every drawer in list order under the object's lock, then sets the
 * presentation time and swaps buffers once. updateSurfaceDrawer rebuilds the drawers but keeps the
 * target object, releaseWindowSurface frees both, and each method first offers the call to the
 * static interceptor.
 */
package com.baidu.mario.gldraw2d;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.baidu.mario.gldraw2d.drawtarget.TargetSurface;
import com.baidu.mario.gldraw2d.filter.IFilter;
import com.baidu.mario.gldraw2d.params.TexDrawParams;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 目标输出的渲染
 */
public class SurfaceDrawer {

    public static final String TAG = "SurfaceDrawer";

    // Titan运行时拦截器，非空时方法调用交由拦截器处理
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    //目标输出Surface
    public TargetSurface mTargetSurface;
    //GL绘制模块
    public List<TextureDrawer> mTextureDrawerList = new ArrayList<>();

    // 绘制主序列
    public int mMainDrawIndex;

    static {
        // When a class-init interceptor is registered, it may hand over the instance interceptor
        // stored in $ic, and bit 1 of the returned flags asks for a post-init callback.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            InterceptResult result = clinitInterceptable.invokeClinit(1185505912,
                    "Lcom/baidu/mario/gldraw2d/SurfaceDrawer;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(1185505912, "Lcom/baidu/mario/gldraw2d/SurfaceDrawer;");
                }
            }
        }
    }

    /**
     * If the interceptor sets bit 1 of the init context flag, it runs the constructor body itself
     * and the default setup below is skipped.
     */
    public SurfaceDrawer(Object surface, List<TexDrawParams> texDrawParamsList) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = surface;
            initArgs[1] = texDrawParamsList;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superCallFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Index 0 is the fallback main drawer when no params entry is flagged as main.
        mMainDrawIndex = 0;
        prepareInputWindowSurface(surface, texDrawParamsList);
    }

    /**
     * 准备渲染目标相关
     */
    private void prepareInputWindowSurface(Object surface, List<TexDrawParams> texDrawParamsList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65538, this, surface, texDrawParamsList) != null) {
            return;
        }
        // Null or empty params return before the list is touched, so the drawer list keeps
        // whatever state it had and no target is created.
        if (texDrawParamsList == null || texDrawParamsList.size() == 0) {
            return;
        }
        if (mTextureDrawerList == null) {
            mTextureDrawerList = new ArrayList<>();
        } else {
            mTextureDrawerList.clear();
        }
        // A drawer that throws while being built is logged and skipped, so list indices can differ
        // from params indices. The main index is taken from the list size after adding: if params
        // 1 fails and params 2 is main, mMainDrawIndex becomes 1. If several entries are flagged,
        // the last one wins.
        for (int i = 0; i < texDrawParamsList.size(); i++) {
            try {
                TextureDrawer textureDrawer = new TextureDrawer(texDrawParamsList.get(i));
                mTextureDrawerList.add(textureDrawer);
                if (texDrawParamsList.get(i).isMainDrawable()) {
                    mMainDrawIndex = mTextureDrawerList.size() - 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Covers the case where every drawer failed: with an empty list and index 0, no target is
        // created or recreated.
        if (mTextureDrawerList.size() > mMainDrawIndex) {
            if (surface != null) {
                // A Surface is passed with true as an extra argument, while the other two types
                // use the two-argument constructors. Any other object type leaves mTargetSurface
                // as it was.
                if (surface instanceof Surface) {
                    mTargetSurface = new TargetSurface(mTextureDrawerList.get(mMainDrawIndex).getEglCore(),
                            (Surface) surface, true);
                } else if (surface instanceof SurfaceTexture) {
                    mTargetSurface = new TargetSurface(mTextureDrawerList.get(mMainDrawIndex).getEglCore(),
                            (SurfaceTexture) surface);
                } else if (surface instanceof SurfaceHolder) {
                    mTargetSurface = new TargetSurface(mTextureDrawerList.get(mMainDrawIndex).getEglCore(),
                            (SurfaceHolder) surface);
                }
            } else {
                //未传入新的Surface时，用主绘制模块的EGL环境重建已有的目标Surface
                TextureDrawer mainTextureDrawer = null;
                if (mTextureDrawerList != null) {
                    mainTextureDrawer = mTextureDrawerList.get(mMainDrawIndex);
                    if (null != mainTextureDrawer) {
                        if (null != mTargetSurface) {
                            // From the constructor with a null surface, mTargetSurface is still
                            // null and nothing happens. From updateSurfaceDrawer, the kept target
                            // is rebuilt on the new main drawer's core.
                            mTargetSurface.recreate(mainTextureDrawer.getEglCore());
                        }
                    }
                }
            }
        }

        // Each filter is set up while the target is current on that drawer's own core. Without a
        // target, no filter is set up, and those drawers then draw nothing.
        for (TextureDrawer textureDrawer : mTextureDrawerList) {
            if (mTargetSurface != null) {
                mTargetSurface.makeCurrent(textureDrawer.getEglCore());
                textureDrawer.setupFilter();
            }
        }
    }

    /**
     * The timestamp goes to each drawer's filter params and is also used as the presentation time
     * of the swapped frame.
     */
    public void frameAvailable(long timestamp) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeJ(1048576, this, timestamp) != null) {
            return;
        }
        if (mTargetSurface == null || mTextureDrawerList == null || mTextureDrawerList.size() == 0) {
            return;
        }
        // Only the drawing is done under the lock; presentation time and buffer swap happen after
        // it is released. Each drawer's core is made current before that drawer draws, in list
        // order.
        synchronized (this) {
            for (TextureDrawer textureDrawer : mTextureDrawerList) {
                mTargetSurface.makeCurrent(textureDrawer.getEglCore());
                textureDrawer.drawFrame(timestamp);
            }
            //同步多个输入窗口数据的处理
            this.notifyAll();
        }

        // set the pts
        mTargetSurface.setPresentationTime(timestamp);
        // swap the buffer for render
        mTargetSurface.swapBuffers();
    }

    /**
     * 获取surface的高
     */
    public int getSurfaceHeight() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Returns zero when no target exists, for example before a surface was given or after
        // releaseWindowSurface.
        return (mTargetSurface != null) ? mTargetSurface.getHeight() : 0;
    }

    /**
     * 获取surface的宽
     */
    public int getSurfaceWidth() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Returns zero under the same conditions as getSurfaceHeight.
        return (mTargetSurface != null) ? mTargetSurface.getWidth() : 0;
    }

    /**
     * 释放窗口显示资源
     */
    public void releaseWindowSurface() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        // The target is released first, while the main drawer's EGL core it was created with is
        // still alive.
        if (mTargetSurface != null) {
            mTargetSurface.release();
            mTargetSurface = null;
        }
        if (mTextureDrawerList != null) {
            for (TextureDrawer textureDrawer : mTextureDrawerList) {
                textureDrawer.release();
            }
            mTextureDrawerList.clear();
            // After this the list is null, so updateFilter and updateSurfaceDrawer, which both
            // iterate the list directly, must not be called on this instance again.
            mTextureDrawerList = null;
        }
    }

    /**
     * Replaces the filter in every drawer, making the target current on that drawer's core first;
     * without a target nothing changes.
     */
    public void updateFilter(IFilter filter) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, filter) != null) {
            return;
        }
        for (TextureDrawer textureDrawer : mTextureDrawerList) {
            if (mTargetSurface != null) {
                mTargetSurface.makeCurrent(textureDrawer.getEglCore());
                textureDrawer.updateFilter(filter);
            }
        }
    }

    /**
     * Keeps the target surface object, if any, but drops its EGL surface, then rebuilds the drawers.
     * Passing null as the surface makes preparation recreate the target on the new main drawer's
     * EGL core. With empty params the drawers stay cleared and the EGL surface stays released.
     */
    public void updateSurfaceDrawer(List<TexDrawParams> texDrawParamsList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, texDrawParamsList) != null) {
            return;
        }
        // release the eglSurface
        if (mTargetSurface != null) {
            // Only the EGL surface is dropped, so the target object survives and can be recreated
            // on the new main core by prepareInputWindowSurface.
            mTargetSurface.releaseEglSurface();
        }
        // release the TextureDrawer
        for (TextureDrawer textureDrawer : mTextureDrawerList) {
            textureDrawer.release();
        }
        mTextureDrawerList.clear();

        // Reset before preparing, so a new list with no main flag falls back to index 0 instead of
        // keeping an index from the old list.
        mMainDrawIndex = 0;
        prepareInputWindowSurface(null, texDrawParamsList);
    }
}
