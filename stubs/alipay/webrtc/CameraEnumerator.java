// Stand-in for the WebRTC engine's CameraEnumerator (org.webrtc.CameraEnumerator, repackaged as alipay.webrtc).
package alipay.webrtc;

public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    boolean isBackFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
