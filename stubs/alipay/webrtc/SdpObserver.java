// Stand-in for the WebRTC engine's SdpObserver (org.webrtc.SdpObserver, repackaged as alipay.webrtc).
package alipay.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
