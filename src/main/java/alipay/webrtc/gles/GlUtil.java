/*
 * Static GL helpers for the conversion passes: rotation matrices for the vertex transform, direct
 * float buffers for vertex data, and shader compilation and program linking. createProgram calls
 * loadShader for each stage and then links. Any compile or link failure becomes a RuntimeException
 * that carries the GL info log.
 */
package alipay.webrtc.gles;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers for the conversion passes: rotation matrices and buffers, shader and program building.
 */
public class GlUtil {
    public static final String TAG = "GlUtil";

    /**
     * Column-major 4x4 matrices that turn a quad by 0, 90, 180 and 270 degrees counter-clockwise.
     */
    public static final float[] IDENTITY_MATRIX = {
            1, 0, 0, 0,
            0, 1, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1};
    /**
     * Read by columns, the first column (0,1) is where x goes and the second (-1,0) is where y
     * goes. So the point (1,0) maps to (0,1).
     */
    public static final float[] IDENTITY_MATRIX_90 = {
            0, 1, 0, 0,
            -1, 0, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1};
    public static final float[] IDENTITY_MATRIX_180 = {
            -1, 0, 0, 0,
            0, -1, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1};
    public static final float[] IDENTITY_MATRIX_270 = {
            0, -1, 0, 0,
            1, 0, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1};

    /**
     * A direct buffer in native order holding coords, positioned at 0.
     */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        // Each float takes four bytes, so 8 coordinates need 32 bytes.
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }

    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            String info = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            // The message shows the numeric GL shader-type enum, not a name.
            throw new RuntimeException("Could not compile shader " + shaderType + ": " + info);
        }
        return shader;
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // Deleting the shaders right after linking only flags them. GL frees them once they are
        // detached, which happens when the program is deleted, so the linked program keeps
        // working.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // Compared with GL_TRUE, so any other link status deletes the program before throwing.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            String info = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + info);
        }
        return program;
    }
}
