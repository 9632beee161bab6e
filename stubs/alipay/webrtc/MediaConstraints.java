// Stand-in for the WebRTC engine's MediaConstraints (org.webrtc.MediaConstraints, repackaged as alipay.webrtc).
package alipay.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {

    public static class KeyValuePair {
        public final String key;
        public final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();

    /**
     * Reads only the mandatory list, whereas WebRTC's MediaConstraints also keeps an optional
     * list.
     */
    boolean isTrue(String key) {
        for (KeyValuePair pair : mandatory) {
            if (pair.key.equals(key)) return "true".equals(pair.value);
        }
        return false;
    }
}
