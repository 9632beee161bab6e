/*
 * Chooses the audio source to publish, the microphone by default.
 */
package com.alipay.mobile.artvc.params;

import com.alipay.mobile.artvc.constants.PublishAudioSource;

public class LocalAudioInfo {
    public PublishAudioSource audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;   // 音频输入源
}
