// Stand-in for the WebRTC engine's Camera2Enumerator (org.webrtc.Camera2Enumerator, repackaged as alipay.webrtc);
// it lists the same stand-in cameras as Camera1Enumerator.
package alipay.webrtc;

import android.content.Context;
import android.os.Build;

public class Camera2Enumerator extends Camera1Enumerator {

    public Camera2Enumerator(Context context) {
        super(true);
    }

    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
