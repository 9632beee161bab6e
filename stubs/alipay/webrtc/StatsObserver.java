// Stand-in for the WebRTC engine's StatsObserver (org.webrtc.StatsObserver, repackaged as alipay.webrtc).
package alipay.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
