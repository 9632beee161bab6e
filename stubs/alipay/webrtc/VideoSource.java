// Stand-in for the WebRTC engine's VideoSource (org.webrtc.VideoSource, repackaged as alipay.webrtc): the capturer
// observer a capturer feeds; frames go to the tracks made from this source.
package alipay.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {

    final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    VideoSource(boolean isScreencast) {
    }

    private final VideoCapturer.CapturerObserver capturerObserver = new VideoCapturer.CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            for (VideoTrack track : tracks) {
                track.deliver(frame);
            }
        }
    };

    public VideoCapturer.CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void dispose() {
        tracks.clear();
    }
}
