/*
 * Choices for the published video source, including audio-only publishing.
 */
package com.alipay.mobile.artvc.constants;

public enum PublishVideoSource {
    VIDEO_SOURCE_CAMERA,
    //屏幕
    VIDEO_SOURCE_SCREEN,
    //自定义
    VIDEO_SOURCE_CUSTOM,
    //无数据源，仅发送音频
    VIDEO_SOURCE_NULL
}
