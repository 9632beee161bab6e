// Stand-in for the WebRTC engine's RendererCommon (org.webrtc.RendererCommon, repackaged as alipay.webrtc).
package alipay.webrtc;

public class RendererCommon {

    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    /** Draws frames with GL; the stand-in renderer never calls it. */
    public interface GlDrawer {
        void release();
    }

    public enum ScalingType {SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED}
}
