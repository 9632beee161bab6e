// Stand-in for the WebRTC engine's MediaStream (org.webrtc.MediaStream, repackaged as alipay.webrtc).
package alipay.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    MediaStream(String label) {
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    /**
     * Only empties the lists, whereas WebRTC's dispose also disposes each track.
     */
    public void dispose() {
        audioTracks.clear();
        videoTracks.clear();
    }
}
