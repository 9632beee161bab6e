/*
 * Picks which video and audio sources to stop publishing. The constructor defaults them to camera
 * and microphone, the same defaults PublishConfig uses.
 */
package com.alipay.mobile.artvc.params;

import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishVideoSource;

public class UnpublishConfig {
    public PublishVideoSource videoSource;
    public PublishAudioSource audioSource;

    public UnpublishConfig() {
        videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
        audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;
    }
}
