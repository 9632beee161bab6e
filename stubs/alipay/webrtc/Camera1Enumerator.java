// Stand-in for the WebRTC engine's Camera1Enumerator (org.webrtc.Camera1Enumerator, repackaged as alipay.webrtc).
// The device is a stand-in too: two cameras, "0" facing back and "1" facing front, whose capturers produce frames.
package alipay.webrtc;

public class Camera1Enumerator implements CameraEnumerator {

    static final String[] DEVICE_NAMES = {"0", "1"};

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return DEVICE_NAMES.clone();
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return "1".equals(deviceName);
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return "0".equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        for (String name : DEVICE_NAMES) {
            if (name.equals(deviceName)) {
                return new Camera1Capturer(deviceName, eventsHandler, this);
            }
        }
        return null;
    }
}
