/*
 * Wraps one GL program and an optional offscreen target for a conversion pass. The constructor
 * links the two shaders through GlUtil.createProgram. setRenderToFbo(true) then creates an RGBA
 * texture of the view size and attaches it to a framebuffer. A draw is framed by bind() and
 * unBind(). bind() selects that framebuffer only in FBO mode and always sets the viewport to the
 * view size. unBind() restores the default framebuffer. The attribute and uniform helpers look up
 * locations in mProgram by name on every call.
 */
package alipay.webrtc.gles;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Base of a GL conversion pass: owns the program built from the pass's shaders and, when rendering to an FBO, a
 * texture of the view size that bind() makes the render target.
 */
public class ConvertBase {
    public final String mVertexShader;
    public final String mFragmentShader;
    public int mViewWidth;
    public int mViewHeight;
    public int mProgram;
    public boolean mRenderToFbo;
    /**
     * Both stay 0 until the first setRenderToFbo(true), and a nonzero mFrameBuffer is what marks
     * the target as built.
     */
    public int mFrameBuffer;
    public int mOutputTexture;

    /**
     * Must run on a thread with a current GL context.
     */
    public ConvertBase(String vertexShader, String fragmentShader, int viewWidth, int viewHeight) {
        mVertexShader = vertexShader;
        mFragmentShader = fragmentShader;
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        mProgram = GlUtil.createProgram(vertexShader, fragmentShader);
    }

    public void setRenderToFbo(boolean renderToFbo) {
        mRenderToFbo = renderToFbo;
        // The texture takes mViewWidth and mViewHeight only at creation. Because a nonzero
        // mFrameBuffer skips this block, a later size change, or switching off and on again,
        // reuses the same texture and framebuffer.
        if (renderToFbo && mFrameBuffer == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            mOutputTexture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mOutputTexture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mViewWidth, mViewHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // Clamp-to-edge wrapping and non-mipmap filters keep the texture complete under GLES
            // 2.0 even when the view size is not a power of two.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glGenFramebuffers(1, ids, 0);
            mFrameBuffer = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                    mOutputTexture, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    public void bind() {
        if (mRenderToFbo) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer);
        }
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
    }

    public void unBind() {
        if (mRenderToFbo) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    public void setVertexAttriArray(String name, int size, FloatBuffer buffer) {
        int location = GLES20.glGetAttribLocation(mProgram, name);
        GLES20.glEnableVertexAttribArray(location);
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, buffer);
    }

    public void disableVertexAttribArray(String name) {
        GLES20.glDisableVertexAttribArray(GLES20.glGetAttribLocation(mProgram, name));
    }

    public void setUniformMatrix4fv(String name, float[] matrix) {
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, name), 1, false, matrix, 0);
    }
}
