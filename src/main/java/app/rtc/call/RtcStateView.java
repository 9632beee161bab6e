/*
 * The screen that tracks call state implements these callbacks. It shares the preview, share,
 * sound and participant callbacks of RtcCallView, and adds showLineOnBtn with a minute count and
 * changeState with a state string.
 */
package app.rtc.call;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;

import app.net.callback.ApiView;

import java.util.List;

public interface RtcStateView extends ApiView {


    /**
     * Receives a count of minutes to show on a button.
     */
    void showLineOnBtn(int minutes);

    void onRemoteViewFirstFrame(FeedInfo param, ARTVCView view);

    void onCustomPublishPreviewInfo(PublishVideoSource source, ARTVCView customVideoView);

    void onCameraPreviewInfo(ARTVCView cameraVideoView);

    void showShareFram(boolean show);

    void onShareBtnChange(String reqstate);

    void onSoundChange(boolean canOpenSound);

    void changeState(String state);

    void onParticipantsEnter(List<ParticipantInfo> enterInfo);

}
