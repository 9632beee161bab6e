/*
 * Chooses the video source to publish, the camera by default.
 */
package com.alipay.mobile.artvc.params;

import com.alipay.mobile.artvc.constants.PublishVideoSource;

public class LocalVideoInfo {
    public PublishVideoSource videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;   // 视频输入源
}
