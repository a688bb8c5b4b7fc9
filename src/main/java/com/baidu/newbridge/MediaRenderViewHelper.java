/*
 * Each of the three static methods only hands its arguments to the interceptor when one is
 * installed. With no interceptor, each call does nothing. None of them returns a value, and none
 * acts on the render view directly.
 */
package com.baidu.newbridge;

import android.graphics.SurfaceTexture;

import com.baidu.cyberplayer.sdk.IDuMediaRenderView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 音视频渲染视图的辅助类，默认实现不做任何处理
 */
public final class MediaRenderViewHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The detach flag is passed through unchanged, and any result the interceptor returns is
     * ignored.
     */
    public static void setRenderViewDetached(IDuMediaRenderView iDuMediaRenderView, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLZ(65538, null, iDuMediaRenderView, z);
        }
    }

    public static void releaseRenderView(IDuMediaRenderView iDuMediaRenderView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(65537, null, iDuMediaRenderView);
        }
    }

    public static void bindSurface(IDuMediaRenderView iDuMediaRenderView, int i, SurfaceTexture surfaceTexture) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIL(65536, null, iDuMediaRenderView, i, surfaceTexture);
        }
    }
}
