/*
 * Holds one preprocessed video frame as plain public fields: the pixel data as either a byte
 * buffer or a texture id with its transform matrix, with mType marking which, plus size, rotation,
 * format and timestamp. The class has no behavior besides toString, so producers and consumers
 * must agree on which fields are filled for each FrameType.
 */
package com.alipay.mobile.artvccore.api.wrapper.processor;

public class ARTVCVideoFrame {

    /**
     * type : frame type : FRAME_BUFFER FRAME_TEXTURE
     */
    public FrameType mType;

    /**
     * 前处理后 buffer 数据，类型为 byte[]
     */
    public byte[] mData;

    /**
     * 前处理后的 纹理 id
     */
    public int mTextureId = -1;

    /**
     * 前处理后画面宽
     */
    public int width;

    /**
     * 前处理后的画面高
     */
    public int height;

    /**
     * 前处理后的画面旋转角度
     */
    public int rotation;

    /**
     * 前处理后图像格式
     */
    public int format;

    /**
     * 前处理后的纹理数据对应的纹理变换矩阵
     */
    public float[] transformMatrix;

    /**
     * 时间戳
     */
    public long timestamp;


    /**
     * 设置 frame 类型
     */
    public enum FrameType {
        FRAME_BUFFER,
        FRAME_TEXTURE
    }

    @Override
    public String toString() {
        // Prints only the buffer length, or "null", never the bytes, and leaves out
        // transformMatrix, so log lines stay short for large frames.
        return "ARTVCVideoFrame{" +
                "mType=" + mType +
                ", mData=" + (mData == null ? "null" : mData.length) +
                ", mTextureId=" + mTextureId +
                ", width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                ", format=" + format +
                ", timestamp=" + timestamp +
                '}';
    }
}
