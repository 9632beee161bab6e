/*
 * Callbacks that report the preview lifecycle of a custom publish video source, from view setup to
 * first frame to stop.
 */
package com.alipay.mobile.artvc.engine;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishVideoSource;

public interface AlipayRtcEngineCustomPublishListener {

    /**
     * Delivers the view that shows the preview for the given source.
     */
    void onCustomPublishPreviewInfo(PublishVideoSource publishVideoSource, ARTVCView artvcView);

    /**
     * 自定义发布源预览首帧展示
     */
    void onCustomPublishPreviewFirstFrame(PublishVideoSource publishVideoSource);

    /**
     * 自定义发布源预览停止展示
     */
    void onCustomPublishPreviewStop(PublishVideoSource publishVideoSource);
}
