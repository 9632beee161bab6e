// Stand-in for the WebRTC engine's VideoSink (org.webrtc.VideoSink, repackaged as alipay.webrtc).
package alipay.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
