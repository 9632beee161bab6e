// Stand-in for the WebRTC engine's VideoTrack (org.webrtc.VideoTrack, repackaged as alipay.webrtc). A local track
// passes its source's frames to its sinks; a remote track renders the frames the stand-in connection receives.
package alipay.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {

    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoRenderer> renderers = new CopyOnWriteArrayList<>();
    private volatile int[] lastFrame;

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
        // A renderer added to a track that is already receiving shows the latest frame at once.
        int[] frame = lastFrame;
        if (frame != null && enabled()) {
            renderer.callbacks.renderFrame(new VideoRenderer.I420Frame(frame[0], frame[1], frame[2]));
        }
    }

    public void removeRenderer(VideoRenderer renderer) {
        renderers.remove(renderer);
    }

    void deliver(VideoFrame frame) {
        if (!enabled()) {
            return;
        }
        for (VideoSink sink : sinks) {
            sink.onFrame(frame);
        }
    }

    void render(int width, int height, int rotation) {
        lastFrame = new int[]{width, height, rotation};
        if (!enabled()) {
            return;
        }
        for (VideoRenderer renderer : renderers) {
            renderer.callbacks.renderFrame(new VideoRenderer.I420Frame(width, height, rotation));
        }
    }

    @Override
    public void dispose() {
        sinks.clear();
        renderers.clear();
        super.dispose();
    }
}
