// Stand-in for the WebRTC engine's (m66) VideoRenderer (org.webrtc.VideoRenderer, repackaged as alipay.webrtc):
// the callbacks a remote track renders its I420 frames to.
package alipay.webrtc;

public class VideoRenderer {

    public interface Callbacks {
        void renderFrame(I420Frame frame);
    }

    public static class I420Frame {
        public final int width;
        public final int height;
        public final int rotationDegree;
        public boolean released;

        public I420Frame(int width, int height, int rotationDegree) {
            this.width = width;
            this.height = height;
            this.rotationDegree = rotationDegree;
        }
    }

    /** Hands a rendered or dropped frame back to the engine. */
    public static void renderFrameDone(I420Frame frame) {
        frame.released = true;
    }

    public final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
