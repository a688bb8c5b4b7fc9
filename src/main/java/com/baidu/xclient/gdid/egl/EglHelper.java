/*
 * Sets up an OpenGL ES 2 rendering context through the EGL10 API, either offscreen on a pbuffer or
 * on a window or pixmap given in nativeWindow. Callers may change the public fields (surface type,
 * channel and depth sizes, renderable type, shared context) after construction, since initialize
 * reads them. initialize picks a display and config, creates the surface through createSurface,
 * creates the context and binds it with makeCurrent. The display, config, surface and context it
 * stores are later used by release.
 */
package com.baidu.xclient.gdid.egl;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * egl相关
 */
public class EglHelper {

    public EGL10 egl;
    public EGLDisplay display;
    public EGLSurface surface;
    public EGLContext context;
    public EGLConfig config;

    // 1: pbuffer, 2: pixmap, 3: window
    public int surfaceType;
    public int redSize;
    public int greenSize;
    public int blueSize;
    public int alphaSize;
    public int depthSize;
    public int renderableType;
    public Object nativeWindow;
    public GL10 gl;
    public EGLContext shareContext;

    public EglHelper() {
        // Defaults give a pbuffer surface with 8 bits per RGBA channel, a 16-bit depth buffer, ES2
        // rendering and no shared context.
        surfaceType = 1;
        redSize = 8;
        greenSize = 8;
        blueSize = 8;
        alphaSize = 8;
        depthSize = 16;
        renderableType = EGL14.EGL_OPENGL_ES2_BIT;
        shareContext = EGL10.EGL_NO_CONTEXT;
    }


    /**
     * create surface
     *
     * @param attribs attribs
     * @return EGLSurface
     */
    public final EGLSurface createSurface(int[] attribs) {
        // Any value other than 2 or 3 falls back to a pbuffer. Types 2 and 3 need nativeWindow set
        // first.
        switch (surfaceType) {
            case 1:
                return egl.eglCreatePbufferSurface(display, config, attribs);
            case 3:
                return egl.eglCreateWindowSurface(display, config, nativeWindow, attribs);
            case 2:
                return egl.eglCreatePixmapSurface(display, config, nativeWindow, attribs);
            default:
                return egl.eglCreatePbufferSurface(display, config, attribs);
        }
    }

    public void makeCurrent() {
        egl.eglMakeCurrent(display, surface, surface, context);
        // The GL10 wrapper is cached so callers can issue calls on the context just made current.
        gl = (GL10) context.getGL();
    }

    /**
     * initialize
     *
     * @param width  width
     * @param height height
     * @return is success
     */
    public boolean initialize(int width, int height) {
        int[] attribs = {
                EGL10.EGL_RED_SIZE, redSize,
                EGL10.EGL_GREEN_SIZE, greenSize,
                EGL10.EGL_BLUE_SIZE, blueSize,
                EGL10.EGL_ALPHA_SIZE, alphaSize,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_RENDERABLE_TYPE, renderableType,
                EGL10.EGL_NONE
        };

        egl = (EGL10) EGLContext.getEGL();

        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];

        egl.eglInitialize(display, version);

        int[] configNum = new int[1];
        // With a null array this call only counts the matching configs. The second call fills an
        // array of that size, so if 3 match, 3 are fetched and the first is used.
        egl.eglChooseConfig(display, attribs, null, 0, configNum);

        // When nothing matches, no surface or context is created, so release expects a prior call
        // that returned true.
        if (configNum[0] == 0) {
            return false;
        }

        EGLConfig[] configs = new EGLConfig[configNum[0]];
        egl.eglChooseConfig(display, attribs, configs, configNum[0], configNum);
        config = configs[0];

        surface = createSurface(new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL10.EGL_NONE});

        // Client version 2 matches the default ES2 renderable type. A shared context other than
        // EGL_NO_CONTEXT lets GL objects be shared with it.
        context = egl.eglCreateContext(display, config, shareContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});

        makeCurrent();

        return true;
    }


    /**
     * release
     */
    public void release() {
        // The context is unbound before its surface and context are destroyed, and the display is
        // terminated last because the destroy calls still use it.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
    }

}
