/*
 * Bundles the options for publishing: video source, audio source and a video profile, plus
 * optional custom width, height, fps and bitrate limits and a timeout. toString prints every
 * field.
 */
package com.alipay.mobile.artvc.params;

import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.VideoProfile;

public class PublishConfig {
    public PublishVideoSource videoSource;
    public VideoProfile videoProfile;
    public PublishAudioSource audioSource;
    public int videoCustomWidth;
    public int videoCustomHeight;
    public int videoCustomFps;
    public int videoCustomMaxBitrate;
    public int videoCustomMinBitrate;
    public int timeout;

    /**
     * Defaults are camera video, microphone audio, the default profile and a timeout of 60. The
     * five custom video fields stay 0 until a caller sets them.
     */
    public PublishConfig() {
        videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
        videoProfile = VideoProfile.PROFILE_DEFAULT;
        audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;
        timeout = 60;
    }
    @Override
    public String toString() {
        return "PublishConfig{" +
                "videoSource=" + videoSource +
                ", videoProfile=" + videoProfile +
                ", audioSource=" + audioSource +
                ", videoCustomWidth=" + videoCustomWidth +
                ", videoCustomHeight=" + videoCustomHeight +
                ", videoCustomFps=" + videoCustomFps +
                ", videoCustomMaxBitrate=" + videoCustomMaxBitrate +
                ", videoCustomMinBitrate=" + videoCustomMinBitrate +
                ", timeout=" + timeout +
                '}';
    }
}
