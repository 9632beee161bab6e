// Stand-in for the WebRTC engine's EglBase (org.webrtc.EglBase, repackaged as alipay.webrtc in the ARTVC SDK).
// No EGL display is opened: the stand-in engine renders nothing on a GPU, it only hands a shared context around.
package alipay.webrtc;

public class EglBase {

    public interface Context {
    }

    private Context eglBaseContext = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return eglBaseContext;
    }

    public void release() {
        eglBaseContext = null;
    }
}
