// Stand-in for the WebRTC engine's SurfaceViewRenderer (org.webrtc.SurfaceViewRenderer, repackaged as alipay.webrtc):
// a SurfaceView that takes local and remote frames, reports the first frame and size changes to its RendererEvents
// and hands a Bitmap of the next frame to each frame listener (once, as the engine does). No GL drawing.
package alipay.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps frame size, rotation and the first-frame flag under its lock, copies and then clears the
 * frame listeners there, and calls the events and listeners outside the lock; a change of size or
 * rotation posts a layout request to the main thread.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink, VideoRenderer.Callbacks {

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final List<Object[]> frameListeners = new ArrayList<>();
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private boolean initialized;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    public long framesRendered;

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        init(sharedContext, rendererEvents, null, null);
    }

    /**
     * sharedContext, configAttributes and drawer are ignored and no EGL context is made, unlike
     * the engine, whose init sets up its EGL renderer with them.
     */
    public synchronized void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
                                  int[] configAttributes, RendererCommon.GlDrawer drawer) {
        this.rendererEvents = rendererEvents;
        initialized = true;
        firstFrameRendered = false;
        frameWidth = 0;
        frameHeight = 0;
        frameRotation = 0;
    }

    public synchronized void release() {
        initialized = false;
        rendererEvents = null;
        frameListeners.clear();
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        requestLayout();
    }

    /**
     * mismatchOrientation is ignored, so matchOrientation applies to every frame, whereas the
     * engine uses mismatchOrientation when frame and view orientation differ.
     */
    public void setScalingType(RendererCommon.ScalingType matchOrientation, RendererCommon.ScalingType mismatchOrientation) {
        setScalingType(matchOrientation);
    }

    public synchronized void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.add(new Object[]{listener, scale});
    }

    public synchronized void removeFrameListener(EglRenderer.FrameListener listener) {
        for (int i = frameListeners.size() - 1; i >= 0; i--) {
            if (frameListeners.get(i)[0] == listener) {
                frameListeners.remove(i);
            }
        }
    }

    @Override
    public void onFrame(VideoFrame frame) {
        VideoFrame.Buffer buffer = frame.getBuffer();
        byte[] luma = buffer instanceof NV21Buffer ? ((NV21Buffer) buffer).data : null;
        renderFrame(buffer.getWidth(), buffer.getHeight(), frame.getRotation(), luma);
    }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        renderFrame(frame.width, frame.height, frame.rotationDegree, null);
        VideoRenderer.renderFrameDone(frame);
    }

    private void renderFrame(int width, int height, int rotation, byte[] luma) {
        final RendererCommon.RendererEvents events;
        final boolean first;
        final boolean sizeChanged;
        List<Object[]> listeners;
        synchronized (this) {
            if (!initialized) {
                return;
            }
            framesRendered++;
            events = rendererEvents;
            first = !firstFrameRendered;
            firstFrameRendered = true;
            sizeChanged = width != frameWidth || height != frameHeight || rotation != frameRotation;
            frameWidth = width;
            frameHeight = height;
            frameRotation = rotation;
            listeners = new ArrayList<>(frameListeners);
            frameListeners.clear();
        }
        if (events != null) {
            if (first) {
                events.onFirstFrameRendered();
            }
            if (sizeChanged) {
                events.onFrameResolutionChanged(width, height, rotation);
            }
        }
        if (sizeChanged) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
        for (Object[] entry : listeners) {
            float scale = (Float) entry[1];
            ((EglRenderer.FrameListener) entry[0]).onFrame(toBitmap(width, height, luma, scale));
        }
    }

    /** Greyscale picture of the frame from its luma plane (black when the frame carries no bytes). */
    private Bitmap toBitmap(int width, int height, byte[] luma, float scale) {
        int w = Math.max(1, (int) (width * scale));
        int h = Math.max(1, (int) (height * scale));
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int src = (int) (y / scale) * width + (int) (x / scale);
                int l = luma != null && src < luma.length ? luma[src] & 0xff : 0;
                pixels[y * w + (mirror ? w - 1 - x : x)] = Color.rgb(l, l, l);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
