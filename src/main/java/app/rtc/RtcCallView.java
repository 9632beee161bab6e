/*
 * The screen of a video call implements these callbacks to receive participant arrivals, sound
 * availability, a running timer, remote, camera and custom preview views, screen-share state, and
 * signature and send results.
 */
package app.rtc;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.telvimex.rtc.model.SignatureModel;

import app.net.callback.ApiView;

import java.util.List;

public interface RtcCallView extends ApiView {

    void onParticipantsEnter(List<ParticipantInfo> enterInfo);


    void onSoundChange(boolean canOpenSound);

    void timerCount(long time);

    /**
     * Hands over the view for a remote feed once that feed's first frame is available.
     */
    void onRemoteViewFirstFrame(FeedInfo param, ARTVCView view);

    void onCustomPublishPreviewInfo(PublishVideoSource source, ARTVCView customVideoView);

    void onCameraPreviewInfo(ARTVCView cameraVideoView);

    void showShareFram(boolean show);

    void onShareBtnChange(String reqstate);

    void onSignSuccess(SignatureModel signatureModel);

    void onSendSuccess();
}
