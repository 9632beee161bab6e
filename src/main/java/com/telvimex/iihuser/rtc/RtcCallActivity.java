/*
 * Runs the video-call screen for a real-time call room. It builds the RtcCallPresenter from the
 * launch intent and asks it for a signature. It then reacts to presenter callbacks that set
 * progress text, place the local preview in a draggable small frame and the remote stream in the
 * big frame, and update the share, mute and timer labels. Button taps and the back-press
 * confirmation call presenter actions such as hang-up, camera switch and join. CallEvent messages
 * reach onCallOverMsg on the main thread and are matched against the presenter's room id. The
 * static CALL_STATE is reset to CALL_OVER when the screen is destroyed.
 */
package com.telvimex.iihuser.rtc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvccore.api.enums.APScalingType;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.activity.base.BaseBindingActivity;
import com.telvimex.rtc.model.SignatureModel;
import com.telvimex.rtc.widget.StrokeColorText;

import app.databinding2.DetailPanelBinding;
import app.rtc.CallEvent;
import app.rtc.RoomParams;
import app.rtc.RtcCallPresenter;
import app.rtc.RtcCallView;
import app.ui.ConfirmDialog;
import app.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 阿里通讯页面
 */
public class RtcCallActivity
         extends BaseBindingActivity<RtcCallPresenter, DetailPanelBinding>
        implements RtcCallView {
    /**
     * Volatile so a write from one thread is seen by others; this class writes only CALL_OVER, in
     * onDestroy.
     */
    public static volatile CallState CALL_STATE = CallState.CALL_OVER;
    public FrameLayout bigScreenView, smallScreenView;
    public TextView stateView;
    public View bigScreenFrameView, avatarView;
    public TextView nameView;
    public StrokeColorText lineOnButton;
    public StrokeColorText changeCamButton;
    public StrokeColorText exitButton;
    public TextView shareButton;
    public TextView soundButton;
    public ConfirmDialog hintDialog;

    @Override
    public int setLayoutId() {
        return R.layout.activity_rtc;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        //创建presenter
        handleIntent(getIntent());
        smallScreenView = findViewById(R.id.viewSmallScreen);
        //添加触摸事件，让小窗口可以随意移动
        smallScreenView.setOnTouchListener((v, event) -> {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;
                int l = (int) (smallScreenView.getTranslationX() + dx);
                int t = (int) (smallScreenView.getTranslationY() + dy);
                smallScreenView.setTranslationX(l);
                smallScreenView.setTranslationY(t);
            }
            // Updating on every action, including ACTION_DOWN, makes the first move measure from
            // the touch-down point rather than from a stale position.
            lastRawX = rawX;
            lastRawY = rawY;
            return true;
        });
        bigScreenView = findViewById(R.id.viewBigScreen);
        stateView = findViewById(R.id.tvState);
        lineOnButton = findViewById(R.id.vLineOn);
        changeCamButton = findViewById(R.id.vChangeCam);
        avatarView = findViewById(R.id.ivAvatar);
        nameView = findViewById(R.id.tvName);
        exitButton = findViewById(R.id.vExit);
        shareButton = findViewById(R.id.vShare);
        soundButton = findViewById(R.id.vSound);
        bigScreenFrameView = findViewById(R.id.viewBigScreenFram);
        handleIntent(getIntent());
        // The peer name comes from the "userName" extra of the launch intent; a missing extra
        // leaves the text empty.
        nameView.setText(getIntent().getStringExtra("userName"));
        bindClickListeners();
        // The signature is requested only after the views are looked up and the listeners bound,
        // so view callbacks find them ready.
        presenter.requestRtcSignature();
        //EventBus监听挂断电话事件
        registerEvent();
    }

    /**
     * 绑定事件
     */
    public final void bindClickListeners() {
        // The toast shows right after asking the presenter to hang up, without waiting for the
        // hang-up to finish.
        exitButton.setOnClickListener(v -> {
            presenter.hangUp();
            ToastUtil.showToast("通话结束");
        });
        changeCamButton.setOnClickListener(v -> {
            presenter.switchCamera();
        });
        lineOnButton.setOnClickListener(v -> {
            presenter.joinRtcRoom();
        });
        shareButton.setOnClickListener(v -> {
            presenter.onShareClick();
        });
        soundButton.setOnClickListener(v -> {
            presenter.toggleMute();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.forwardActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        //拦截返回键，禁止退出界面
        if (hintDialog == null) {
            hintDialog = new ConfirmDialog(mContext);
            hintDialog.setTitleText("提示");
            hintDialog.setContentText("是否结束通话?");
            hintDialog.setSureListener((v -> {
                hintDialog.dismiss();
                presenter.hangUp();
            }));
            hintDialog.setCancelListener((v -> {
                hintDialog.dismiss();
            }));
        }
        hintDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverMsg(CallEvent message) {
        //结束通话提示
        if (!TextUtils.isEmpty(message.getRoomId()) && message.getRoomId().equals(presenter.getRoomId())) {
            ToastUtil.showToast(message.getEvent().equals("busy_line") ? "对方正在通话中" : "对方已挂断");
            presenter.hangUp();
            finish();
        }
    }

    @Override
    public void onCameraPreviewInfo(ARTVCView aRTVCView) {
        //加载本地视频
        smallScreenView.removeAllViews();
        // The overlay Z-order lets the local preview surface draw above the remote view, which
        // sits in the big frame with overlay off.
        aRTVCView.setZOrderMediaOverlay(true);
        smallScreenView.setVisibility(View.VISIBLE);
        smallScreenView.addView(aRTVCView);
        // SCALE_ASPECT_FILL fills the frame and crops any overflow instead of letterboxing.
        aRTVCView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
        aRTVCView.requestLayout();
    }

    @Override
    public void onCustomPublishPreviewInfo(PublishVideoSource videoSource, ARTVCView aRTVCView) {
        smallScreenView.removeAllViews();
        aRTVCView.setZOrderMediaOverlay(true);
        smallScreenView.setVisibility(View.VISIBLE);
        smallScreenView.addView(aRTVCView);
        aRTVCView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
        aRTVCView.requestLayout();
    }

    @Override
    public void onDestroy() {
        // The room parameters go to eventPost before the presenter is torn down, because they read
        // its room id and from-type.
        eventPost(new RoomParams(presenter.getRoomId(),presenter.getFromType(),""));
        if(presenter!=null){
            presenter.onDestroy();
        }
        //关闭提示框
        if (hintDialog != null) {
            hintDialog.dismiss();
            hintDialog.onDestroy();
        }
        // Resetting the shared state here marks the call as over for any code that reads
        // CALL_STATE.
        CALL_STATE = CallState.CALL_OVER;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-runs initFromIntent on the existing presenter instead of creating a new
        // one.
        handleIntent(intent);
    }

    @Override
    public void onParticipantsEnter(List<ParticipantInfo> list) {
        // The call controls stay hidden until participants enter; the list is not inspected, so
        // any call reveals them, even with an empty list.
        changeCamButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        soundButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView artvcView) {
        //对方视频加载到整个画面
        avatarView.setVisibility(View.GONE);
        nameView.setVisibility(View.GONE);
        bigScreenView.removeAllViews();
        if (bigScreenView.getChildCount() <= 0) {
            artvcView.setZOrderMediaOverlay(false);
            bigScreenView.setVisibility(View.VISIBLE);
            bigScreenView.addView(artvcView);
            artvcView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
            artvcView.requestLayout();
        } else {
            artvcView.setZOrderMediaOverlay(false);
            bigScreenView.setVisibility(View.VISIBLE);
            bigScreenView.addView(artvcView);
            artvcView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
            artvcView.requestLayout();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.forwardPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page visibility is reported to the presenter: false on resume and true on stop.
        presenter.sendLeavePageState(false);
    }

    @Override
    public void onSendSuccess() {
        stateView.setText("等待对方应答");

    }

    @Override
    public void onShareBtnChange(String state) {
        shareButton.setText(state);
    }

    @Override
    public void onSignSuccess(SignatureModel result) {
        stateView.setText("正在创建通话");
    }

    @Override
    public void onSoundChange(boolean isMute) {
        soundButton.setText(isMute ? "关闭\n声音" : "开启\n声音");
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.sendLeavePageState(true);
    }

    @Override
    public void showShareFram(boolean show) {
        // INVISIBLE rather than GONE keeps the frame's layout space while it is hidden.
        bigScreenFrameView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void changeState(String str) {
    }

    /**
     * 显示剩余通话时间
     */
    @Override
    public void timerCount(long surplusTime) {
        // -1 marks the time as used up. Any other value is divided by 1000 with integer division,
        // so 65400 shows as 65 seconds.
        if (surplusTime == -1) {
            //通话时间已用完
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText("通话已结束");
        } else {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText("剩余时间" + surplusTime / 1000 + "秒");
        }
    }

    public int lastRawX, lastRawY;//小框体滑动起始位置

    @Override
    public boolean needDestroy() {
        return false;
    }

    public enum CallState {
        CALLING,
        CALL_OVER,
        WAITING,
    }

    /**
     * The presenter is created only once, so later calls from initView and onNewIntent share it
     * and only re-apply the intent data.
     */
    public final void handleIntent(Intent intent) {
        if (presenter == null) {
            presenter = new RtcCallPresenter(this);
        }
        presenter.initFromIntent(intent);
    }

}
