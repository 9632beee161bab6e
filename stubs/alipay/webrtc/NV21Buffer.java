// Stand-in for the WebRTC engine's NV21Buffer (org.webrtc.NV21Buffer, repackaged as alipay.webrtc): NV21 bytes of
// one frame; the release callback runs when the frame is released.
package alipay.webrtc;

public class NV21Buffer implements VideoFrame.Buffer {

    public final byte[] data;
    private final int width;
    private final int height;
    private final Runnable releaseCallback;

    public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.releaseCallback = releaseCallback;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void release() {
        if (releaseCallback != null) {
            releaseCallback.run();
        }
    }
}
