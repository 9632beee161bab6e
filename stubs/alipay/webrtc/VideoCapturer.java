// Stand-in for the WebRTC engine's (m66) VideoCapturer (org.webrtc.VideoCapturer, repackaged as alipay.webrtc).
package alipay.webrtc;

import android.content.Context;

/**
 * A capturer reports start, stop and each frame to its observer.
 */
public interface VideoCapturer {

    interface CapturerObserver {
        void onCapturerStarted(boolean success);

        void onCapturerStopped();

        void onFrameCaptured(VideoFrame frame);
    }

    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void changeCaptureFormat(int width, int height, int framerate);

    void dispose();

    boolean isScreencast();
}
