// Stand-in for the WebRTC engine's EglRenderer (org.webrtc.EglRenderer, repackaged as alipay.webrtc): only the
// frame listener type that the SDK's views register with SurfaceViewRenderer.
package alipay.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
