/*
 * Draws an external OES texture as a full quad, either into whatever framebuffer is bound or into
 * this filter's offscreen framebuffer. The texture coordinates are run through a 4x4 matrix in the
 * vertex shader. The constructor fills the default vertex and texture-coordinate buffers, and
 * init() looks up the matrix uniform. setTextureTransformMatrix() must supply a matrix before any
 * draw. Each onDraw or onDrawFrameBuffer call goes through onDrawInner, which checks state, binds
 * attributes and the texture, and calls onDrawArraysPre() to upload the matrix just before
 * glDrawArrays.
 */
package com.baidu.cyberplayer.sdk.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.gles.OpenGLUtils;
import com.baidu.cyberplayer.sdk.gles.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class OesFilter extends BaseFilter {
    public static final String TAG = "OesFilter";

    /**
     * Positions pass through unchanged; only the texture coordinate is transformed, and only its
     * xy is kept. onDrawInner feeds two floats per vertex, so GL fills the missing z and w with 0
     * and 1, which lets a translation in the matrix's last column take effect.
     */
    public static final String VERTEX_SHADER_EXT =
            "uniform mat4 transformMatrix;\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = position;\n" +
                    "    textureCoordinate = (transformMatrix * inputTextureCoordinate).xy;\n" +
                    "}";

    /**
     * samplerExternalOES needs the GL_OES_EGL_image_external extension, which is why the texture
     * is bound to GL_TEXTURE_EXTERNAL_OES rather than GL_TEXTURE_2D.
     */
    public static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}\n";

    /**
     * The caller's array is kept by reference, not copied, so later writes into it are picked up
     * on the next draw; it must hold 16 floats and be set before the first draw.
     */
    public float[] mTransformMatrix;
    public int mTransformMatrixHandle;

    /**
     * Default geometry used by the overloads that take no buffers.
     */
    public FloatBuffer glCubeBuffer;
    public FloatBuffer glTextureBuffer;

    public OesFilter() {
        super(VERTEX_SHADER_EXT, FRAGMENT_SHADER_EXT);
        initBuffer();
    }

    @Override
    public void init() {
        super.init();
        // The location belongs to the linked program, so it is fetched only after super.init() has
        // run.
        mTransformMatrixHandle = GLES20.glGetUniformLocation(getProgram(), "transformMatrix");
    }

    @Override
    public void initFrameBufferInner(int width, int height) {
        super.initFrameBufferInner(width, height);
        CyberLog.d(TAG, "initFrameBufferInner width:" + width + " height:" + height);
    }

    @Override
    public void setTextureTransformMatrix(float[] mTransformMatrix) {
        this.mTransformMatrix = mTransformMatrix;
    }

    private void initBuffer() {
        // Four bytes per float, in native byte order, because GL reads this direct memory as-is;
        // position(0) makes the first read start at the first vertex.
        glCubeBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        glCubeBuffer.put(TextureRotationUtil.CUBE).position(0);

        glTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        glTextureBuffer.put(TextureRotationUtil.TEXTURE_VERTICES).position(0);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Uploads one matrix, not transposed, starting at array offset 0.
        GLES20.glUniformMatrix4fv(mTransformMatrixHandle, 1, false, mTransformMatrix, 0);
    }

    private void onDrawInner(int textureId, FloatBuffer glCubeBuffer, FloatBuffer textureBuffer) {
        OpenGLUtils.checkGlError(TAG, "onDrawInner begin");
        // If the bound framebuffer is incomplete, the draw is skipped with only a log line, and
        // the caller still gets no error.
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            CyberLog.e(TAG, "onDraw fail invalid framebuffer ");
            return;
        }
        if (!GLES20.glIsTexture(textureId)) {
            CyberLog.e(TAG, "onDraw fail textureId is invalid");
            return;
        }

        // The program is made current before queued tasks run, so any uniforms those tasks set
        // land on this program.
        GLES20.glUseProgram(glProgId);
        runPendingOnDrawTasks();
        if (!isInitialized()) {
            return;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glClearColor(mBackColor[0], mBackColor[1], mBackColor[2], mBackColor[3]);

        // glVertexAttribPointer reads from the buffer's current position, so a caller-supplied
        // buffer left mid-way would shift every vertex; hence the reset.
        glCubeBuffer.position(0);
        // Two floats per vertex, tightly packed (stride 0).
        GLES20.glVertexAttribPointer(glAttribPosition, 2, GLES20.GL_FLOAT, false, 0, glCubeBuffer);
        GLES20.glEnableVertexAttribArray(glAttribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(glAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(glAttribTextureCoordinate);
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            // Sampler unit 0 matches the GL_TEXTURE0 unit activated above.
            GLES20.glUniform1i(getGlUniformTexture(), 0);
        }
        onDrawArraysPre();
        OpenGLUtils.checkGlError(TAG, "onDrawArraysPre");
        // Four vertices as a triangle strip make one quad from the first four entries of each
        // buffer.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        OpenGLUtils.checkGlError(TAG, "glDrawArrays");
        // Attributes and the texture binding are released so later GL calls do not inherit this
        // filter's state.
        GLES20.glDisableVertexAttribArray(getGlAttribPosition());
        GLES20.glDisableVertexAttribArray(getGlAttribTextureCoordinate());
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    @Override
    public void onDraw(int textureId) {
        onDrawInner(textureId, glCubeBuffer, glTextureBuffer);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        onDrawInner(textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public int onDrawFrameBuffer(int textureId) {
        // The viewport is sized to the offscreen frame, not the screen; the default framebuffer
        // (0) is rebound afterwards, and the returned id is the texture attached to that offscreen
        // buffer.
        GLES20.glViewport(0, 0, mFrameWidth, mFrameHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[0]);
        onDraw(textureId);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return mFrameBufferTextures[0];
    }

    @Override
    public int onDrawFrameBuffer(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glViewport(0, 0, mFrameWidth, mFrameHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[0]);
        onDraw(textureId, cubeBuffer, textureBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return mFrameBufferTextures[0];
    }

    @Override
    public void destroyFrameBuffer() {
        super.destroyFrameBuffer();
        CyberLog.d(TAG, "destroyFrameBuffer");
    }

    /**
     * Logs the bound framebuffer's status by name; any status not listed is logged as its decimal
     * value.
     */
    private void checkFrameBufferStatus() {
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        switch (status) {
            case GLES20.GL_FRAMEBUFFER_COMPLETE:
                CyberLog.d(TAG, "GL_FRAMEBUFFER_COMPLETE");
                break;
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT:
                CyberLog.d(TAG, "GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT");
                break;
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT:
                CyberLog.d(TAG, "GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT");
                break;
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS:
                CyberLog.d(TAG, "GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS");
                break;
            case GLES20.GL_FRAMEBUFFER_UNSUPPORTED:
                CyberLog.d(TAG, "GL_FRAMEBUFFER_UNSUPPORTED");
                break;
            default:
                CyberLog.d(TAG, String.valueOf(status));
                break;
        }
    }
}
