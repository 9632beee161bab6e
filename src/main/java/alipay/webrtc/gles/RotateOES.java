/*
 * Draws an external OES texture onto a full-screen quad with one of four fixed transforms, chosen
 * by a rotation angle. The constructor passes both shaders and the view size to ConvertBase, turns
 * on rendering to a framebuffer, and builds the vertex buffers once. Each renderOES call then does
 * a full bind, draw and unBind cycle.
 */
package alipay.webrtc.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;

public class RotateOES extends ConvertBase {

    public static final String FragShader =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "precision mediump int;\n"
                    + "\n"
                    + "varying vec2 v_texCoord;\n"
                    + "uniform samplerExternalOES uTexture;\n"
                    + "\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(uTexture, v_texCoord);"
                    + "}";

    /**
     * The uTexTransMat matrix multiplies the vertex position, not the texture coordinate, so it
     * rotates the drawn quad while the sampled texels stay fixed to its corners.
     */
    public static final String VertShader =
            "precision mediump float;    \n"
                    + "attribute vec4 a_Position;  \n"
                    + "attribute vec2 a_texCoord;  \n"
                    + "uniform mat4 uTexTransMat;  \n"
                    + "varying vec2 v_texCoord;    \n"
                    + "void main()                 \n"
                    + "{                           \n"
                    + "   gl_Position = uTexTransMat * a_Position;\n"
                    + "   v_texCoord = a_texCoord;\n"
                    + "}";

    /**
     * The x,y pairs run bottom-left, top-left, bottom-right, top-right, the order a four-vertex
     * triangle strip needs to cover clip space from -1 to 1.
     */
    public static final float SQUARE_VERTICES[] =
            {-1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, 1.0f};

    /**
     * Each texture corner lines up with the vertex at the same index, so (-1,-1) samples (0,0) and
     * (1,1) samples (1,1).
     */
    public static final float SQUARE_TEXCOORDS[] = {
            0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    public FloatBuffer mVertexBuffer;
    public FloatBuffer mTexcoordBuffer;

    public String TAG = RotateOES.class.getSimpleName();

    public RotateOES(int viewWidth, int viewHeight) {
        super(VertShader, FragShader, viewWidth, viewHeight);
        setRenderToFbo(true);
        mVertexBuffer = GlUtil.createFloatBuffer(SQUARE_VERTICES);
        mTexcoordBuffer = GlUtil.createFloatBuffer(SQUARE_TEXCOORDS);
        Log.d(TAG, "RotateOESPass viewWidth = " + viewWidth + " viewHeight = " + viewHeight);
    }

    public void renderOES(int oesTexId, int rotation) {
        bind();
        // blending is turned off for this pass and restored afterwards
        boolean needEnabled = GLES20.glIsEnabled(GLES20.GL_BLEND);
        GLES20.glDisable(GLES20.GL_BLEND);

        GLES20.glUseProgram(mProgram);
        setVertexAttriArray("a_Position", 2, mVertexBuffer);
        setVertexAttriArray("a_texCoord", 2, mTexcoordBuffer);

        // The angles are crossed over: 90 selects the matrix named for 270, and 270 selects the
        // one named for 90. Any value other than 90, 180 or 270, including 0 or -90, falls through
        // to the plain identity matrix.
        if (rotation == 90) {
            setUniformMatrix4fv("uTexTransMat", GlUtil.IDENTITY_MATRIX_270);
        } else if (rotation == 180) {
            setUniformMatrix4fv("uTexTransMat", GlUtil.IDENTITY_MATRIX_180);
        } else if (rotation == 270) {
            setUniformMatrix4fv("uTexTransMat", GlUtil.IDENTITY_MATRIX_90);
        } else {
            setUniformMatrix4fv("uTexTransMat", GlUtil.IDENTITY_MATRIX);
        }

        // bind default texture unit
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexId);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Both attribute arrays are disabled after the draw so they stay off for any later draw.
        disableVertexAttribArray("a_Position");
        disableVertexAttribArray("a_texCoord");

        GLES20.glUseProgram(0);
        if (needEnabled) GLES20.glEnable(GLES20.GL_BLEND);
        unBind();
    }
}
