/*
 * Draws a texture as a four-vertex triangle strip into the bound framebuffer, placing it with a
 * model-view-projection matrix that is rebuilt on every draw. Video size, surface size, rotations
 * and display mode go into a render-size helper through the setters below; when the helper reports
 * a change, its display size is recomputed, and the next draw reads scale, translation and
 * rotation from it. init must run before drawing so the matrix uniform location is known. Callers
 * either pass their own vertex and texture buffers or use the defaults built in the constructor.
 */
package com.baidu.cyberplayer.sdk.filter;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.CyberRenderSizeHelper;
import com.baidu.cyberplayer.sdk.gles.OpenGLUtils;
import com.baidu.cyberplayer.sdk.gles.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FinalFilter extends BaseFilter {
    public static final String TAG = "FinalFilter";
    /**
     * Location of the uMVPMatrix uniform, looked up once in init and reused by every upload in
     * onDrawArraysPre.
     */
    public int muMVPMatrixHandle;
    /**
     * Column-major 4x4 matrix, reset to identity and rebuilt before each draw, so transforms never
     * pile up across frames.
     */
    public float[] mMVPMatrix = new float[16];

    /**
     * Default quad positions and texture coordinates used by onDraw(int); both are filled once in
     * initBuffer.
     */
    public FloatBuffer glCubeBuffer;
    public FloatBuffer glTextureBuffer;

    /**
     * Holds all sizing and rotation state; the draw path only reads the results from it.
     */
    public CyberRenderSizeHelper mCyberRenderSizeHelper;


    public FinalFilter() {
        super(VERTEX_SHADER_EXT, FRAGMENT_SHADER);
        initBuffer();
        mCyberRenderSizeHelper = new CyberRenderSizeHelper();
    }

    /**
     * Every position is multiplied by uMVPMatrix, so fitting, offset and rotation are done on the
     * GPU, while texture coordinates pass through unchanged.
     */
    public static final String VERTEX_SHADER_EXT = ""
            + "uniform mat4 uMVPMatrix;\n"   // -----4x4矩阵
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n" + " \n"
            + "varying vec2 textureCoordinate;\n" + " \n" + "void main()\n"
            + "{\n"
            + "    gl_Position = uMVPMatrix * position;\n"  // -----mMVPMatrix*向量
            + "    textureCoordinate = inputTextureCoordinate.xy;\n" + "}";

    private void initBuffer() {
        float[] cube = TextureRotationUtil.CUBE;
        // Four bytes per float, in native byte order as GL expects; position(0) rewinds after put
        // so GL reads from the first value.
        glCubeBuffer = ByteBuffer.allocateDirect(cube.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        glCubeBuffer.put(cube).position(0);

        float[] Texture = TextureRotationUtil.TEXTURE_VERTICES;
        glTextureBuffer = ByteBuffer.allocateDirect(Texture.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        glTextureBuffer.put(Texture).position(0);
    }

    @Override
    public void init() {
        super.init();
        // Resolved against the program from getProgram() after the base init has run.
        muMVPMatrixHandle = GLES20.glGetUniformLocation(getProgram(), "uMVPMatrix");
    }


    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer,
                       final FloatBuffer textureBuffer) {
        onDrawInner(textureId, cubeBuffer, textureBuffer);
    }

    private void onDrawInner(final int textureId, final FloatBuffer cubeBuffer,
                             final FloatBuffer textureBuffer) {
        OpenGLUtils.checkGlError(TAG, "onDrawInner begin");
        // The draw is abandoned, with only an error log, when the bound framebuffer is incomplete.
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            CyberLog.e(TAG, "onDraw fail invalid framebuffer ");
            return;
        }

        // The viewport always covers the whole surface; aspect fitting is left to the matrix
        // rather than the viewport.
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        // 选用mProgram
        GLES20.glUseProgram(glProgId);
        // Queued tasks run after the program is made current, so uniforms they set reach this
        // program, and they still run when the isInitialized check below then skips the draw.
        runPendingOnDrawTasks();
        if (!isInitialized()) {
            return;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glClearColor(mBackColor[0], mBackColor[1], mBackColor[2], mBackColor[3]);
        // Both buffers are rewound because GL reads from the current position, and a caller's
        // buffer may have been advanced.
        cubeBuffer.position(0);
        // 将顶点坐标数据传递给着色器（VSH  顶点着色器）
        // 2  代表 每个顶点由两个值（x和y）描述
        GLES20.glVertexAttribPointer(glAttribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        // 启用顶点位置属性
        GLES20.glEnableVertexAttribArray(glAttribPosition);
        textureBuffer.position(0);
        // 传递纹理坐标到着色器
        GLES20.glVertexAttribPointer(glAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        // 启用纹理坐标属性
        GLES20.glEnableVertexAttribArray(glAttribTextureCoordinate);
        // A textureId of -1 skips binding, leaving whatever texture is already bound on the active
        // unit.
        if (textureId != -1) {
            // 设置纹理0为操作目标
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // 绑定纹理到当前操作纹理单元
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            // 将 uniform变量inputImageTexture 指向纹理单元0
            GLES20.glUniform1i(getGlUniformTexture(), 0);
        }
        // Builds and uploads the matrix immediately before the draw, so it reflects the helper's
        // latest state.
        onDrawArraysPre();
        OpenGLUtils.checkGlError(TAG, "onDrawArraysPre");
        // 以三角形带方式绘制4个顶点
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        OpenGLUtils.checkGlError(TAG, "glDrawArrays");
        // 关闭顶点数组设置
        GLES20.glDisableVertexAttribArray(getGlAttribPosition());
        GLES20.glDisableVertexAttribArray(getGlAttribTextureCoordinate());
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Samples inputImageTexture at the interpolated coordinate without changing the color.
     */
    private static final String FRAGMENT_SHADER = "" + "varying highp vec2 textureCoordinate;\n" + " \n"
            + "uniform sampler2D inputImageTexture;\n" + " \n" + "void main()\n" + "{\n"
            + "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" + "}";

    @Override
    public void onDraw(final int textureId) {
        onDrawInner(textureId, glCubeBuffer, glTextureBuffer);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // android.opengl.Matrix post-multiplies, so vertices are rotated first, then scaled, then
        // translated: with rotation 90, scale (0.5, 1) and no translation, vertex (1, 1) rotates
        // to (-1, 1), then scales to (-0.5, 1).
        Matrix.setIdentityM(mMVPMatrix, 0);   // 设置矩阵

        float[] displayScaleParams = mCyberRenderSizeHelper.getDisplayScale();

        if (mCyberRenderSizeHelper.isNeedTranslate()) {
            float[] displayTranslateParams = mCyberRenderSizeHelper.getDisplayTranslate();
            Matrix.translateM(mMVPMatrix, 0, displayTranslateParams[0],
                    displayTranslateParams[1], 0);
        }

        // A z scale of 0 flattens every vertex onto z = 0.
        Matrix.scaleM(mMVPMatrix, 0, displayScaleParams[0], displayScaleParams[1], 0);
        Matrix.rotateM(mMVPMatrix, 0, mCyberRenderSizeHelper.getDrawFrameRotation(), 0, 0, 1);
        // transpose is false because android.opengl.Matrix stores matrices column-major, as GL
        // expects.
        GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mMVPMatrix, 0); // 上传变换矩阵
    }

    public void onVideoSizeChanged(int width, int height, int bufferLength,
                                   int pixelStride) {
        CyberLog.d(TAG, "onVideoSizeChanged width" + width + " height:" + height);
        // The display size is recomputed only when the helper reports that the video parameters
        // changed.
        if (mCyberRenderSizeHelper.onVideoSizeChanged(width, height, bufferLength, pixelStride)) {
            mCyberRenderSizeHelper.updateDisplaySize();
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        CyberLog.d(TAG, "onSurfaceSizeChanged width:" + width + " height:" + height);
        // Stored for glViewport in onDrawInner; unlike the other setters, this one always
        // recomputes the display size.
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        mCyberRenderSizeHelper.onSurfaceSizeChanged(width, height);
        mCyberRenderSizeHelper.updateDisplaySize();
    }

    /**
     * Only the helper's state is reset; buffers, program and surface size stay as they are.
     */
    public void reset() {
        mCyberRenderSizeHelper.reset();
    }

    public void setRawFrameRotation(int rotate) {
        CyberLog.d(TAG, "setRawFrameRotation rotate" + rotate);
        if (mCyberRenderSizeHelper.onRawFrameRotationChanged(rotate)) {
            mCyberRenderSizeHelper.updateDisplaySize();
        }
    }

    public void setDisplayeMode(int mode) {
        if (mCyberRenderSizeHelper.onDisplayModeChanged(mode)) {
            mCyberRenderSizeHelper.updateDisplaySize();
        }
    }

    public void setClientRotation(int rotate) {
        CyberLog.d(TAG, "setClientRotation rotate" + rotate);
        if (mCyberRenderSizeHelper.onClientRotationChanged(rotate)) {
            mCyberRenderSizeHelper.updateDisplaySize();
        }
    }
}
