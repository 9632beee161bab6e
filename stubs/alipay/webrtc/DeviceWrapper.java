// Stand-in for the ARTVC WebRTC build's DeviceWrapper (alipay.webrtc.DeviceWrapper): device audio facts the SDK asks
// the engine for.
package alipay.webrtc;

import android.media.AudioManager;

public class DeviceWrapper {

    /** The device's native output sample rate, 16000 Hz when the device does not say. */
    public static int getAudioSampleRateLevel(AudioManager audioManager) {
        String rate = audioManager != null ? audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE) : null;
        try {
            return rate != null ? Integer.parseInt(rate) : 16000;
        } catch (NumberFormatException e) {
            return 16000;
        }
    }
}
