/*
 * Choices for the published audio source: microphone or none.
 */
package com.alipay.mobile.artvc.constants;

public enum PublishAudioSource {
    AUDIO_SOURCE_MIC,
    AUDIO_SOURCE_NULL
}
