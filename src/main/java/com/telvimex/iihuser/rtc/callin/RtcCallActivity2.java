/*
 * Shows an incoming video call: the local camera or screen-share preview sits in a small frame
 * that can be dragged, and the first remote frame fills the big frame. Button taps go to
 * RtcCallPresenter, which reports back through the RtcStateView callbacks here to change labels
 * and visibility. A CallEvent on EventBus for the same room closes the screen. onDestroy posts a
 * RoomParams carrying the room id, sets RtcCallActivity.CALL_STATE to CALL_OVER, destroys the
 * presenter and unregisters from EventBus.
 */
package com.telvimex.iihuser.rtc.callin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvccore.api.enums.APScalingType;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.rtc.RtcCallActivity;
import com.telvimex.rtc.widget.StrokeColorText;

import app.rtc.CallEvent;
import app.rtc.RoomParams;
import app.rtc.call.RtcCallPresenter;
import app.rtc.call.RtcStateView;
import app.ui.ConfirmDialog;
import app.util.AppUtil;
import app.util.NoopLog;
import app.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RtcCallActivity2 extends AppCompatActivity implements RtcStateView {

    /**
     * Created only once, in bindPresenter, and reused on later intents. It is nulled in onDestroy,
     * so the lifecycle and click callbacks that call it expect it to still exist.
     */
    public RtcCallPresenter rtcCallPresenter;
    /**
     * Built lazily on the first back press and reused on later ones.
     */
    public ConfirmDialog confirmDialog;

    public View bigScreenFrame;
    public FrameLayout smallScreen;
    public FrameLayout bigScreen;
    public StrokeColorText exitButton;
    public StrokeColorText hangUpButton;
    public TextView soundButton;
    public TextView shareButton;
    public StrokeColorText changeCamButton;
    public StrokeColorText lineOnButton;
    public TextView stateText;
    public TextView nameText;
    public View avatarView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so the decor view flags are set before
        // any content is laid out.
        setImmersiveUi();
        super.onCreate(savedInstanceState);
        AppUtil.bringAppToFront(this);
        setContentView(R.layout.activity_rtc2);

        // The presenter is built before initView, with this activity as its view. showCallerName
        // and bindClickListeners need the views found by initView, so they come after it.
        bindPresenter(getIntent());
        initView();
        bindClickListeners();

        showCallerName();

        registerEvent();

        // Runs last, once the views, listeners and event subscription are all in place.
        rtcCallPresenter.startCallEffects();
    }

    public final void registerEvent() {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView(){
        smallScreen = findViewById(R.id.viewSmallScreen);
        // Every touch event saves its raw screen position in lastRawX/lastRawY, and only
        // ACTION_MOVE shifts the frame by the change since the previous event. ACTION_DOWN just
        // records the start point, so a new drag doesn't jump from where the last one ended. For
        // example, last (100,200) and a move to (130,190) gives dx 30 and dy -10, which takes a
        // translation of (0,0) to (30,-10). Returning true consumes the gesture so later MOVE
        // events keep arriving.
        smallScreen.setOnTouchListener((v, event) -> {
            //获取到手指处的横坐标和纵坐标
            int X = (int)event.getRawX();
            int Y = (int)event.getRawY();
            switch (event.getAction()) {
                //手指移动
                case MotionEvent.ACTION_MOVE:
                    //计算手指移动了多少
                    int dx = X - lastRawX;
                    int dy = Y - lastRawY;
                    //设置距离整个布局的左边距、顶边距
                    int left = (int)(smallScreen.getTranslationX() +dx);
                    int top = (int)(smallScreen.getTranslationY() +dy);
                    smallScreen.setTranslationX(left);
                    smallScreen.setTranslationY(top);
                    break;
            }
            //将当前坐标记录为最新的坐标
            lastRawX = X;
            lastRawY = Y;
            return true;
        });

        hangUpButton = findViewById(R.id.vExit2);
        bigScreen = findViewById(R.id.viewBigScreen);
        stateText = findViewById(R.id.tvState);
        lineOnButton = findViewById(R.id.vLineOn);
        changeCamButton = findViewById(R.id.vChangeCam);
        avatarView = findViewById(R.id.ivAvatar);
        nameText = findViewById(R.id.tvName);
        shareButton = findViewById(R.id.vShare);
        soundButton = findViewById(R.id.vSound);
        exitButton = findViewById(R.id.vExit);
        bigScreenFrame = findViewById(R.id.viewBigScreenFram);
    }

    /**
     * 沉浸模式
     */
    public void setImmersiveUi() {
        // Applies from API 23 upward. The flags let the layout extend under the system bars.
        if (Build.VERSION.SDK_INT > 22) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 显示呼叫人名称
     */
    public final void showCallerName() {
        String name = getIntent().getStringExtra("userName");
        // A missing or empty "userName" extra falls back to a fixed caller label.
        if (TextUtils.isEmpty(name)) {
            name = "来自用户的来电";
        }
        nameText.setText(name);
    }

    /**
     * 更改 文字 状态改变
     */
    @Override
    public void changeState(String tips) {
        stateText.setText(tips);
    }

    /**
     * 预览回调
     */
    @Override
    public void onCameraPreviewInfo(ARTVCView view) {
        // Clears the frame so it holds only one preview. Overlay mode true draws it above the
        // remote view, which sets false in onRemoteViewFirstFrame.
        smallScreen.removeAllViews();
        view.setZOrderMediaOverlay(true);
        smallScreen.setVisibility(View.VISIBLE);
        smallScreen.addView(view);
        view.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
        view.requestLayout();
    }

    /**
     * 屏幕分享预览回调
     */
    @Override
    public void onCustomPublishPreviewInfo(PublishVideoSource videoSource, ARTVCView view) {
        // A screen-share preview takes the same small-frame spot and replaces any camera preview
        // already there.
        smallScreen.removeAllViews();
        view.setZOrderMediaOverlay(true);
        smallScreen.setVisibility(View.VISIBLE);
        smallScreen.addView(view);
        view.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
        view.requestLayout();
    }

    /**
     * 显示大屏
     */
    @Override
    public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView view) {
        // Once remote video arrives, the avatar and name are hidden and the share button is shown.
        avatarView.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        // 展示大屏
        bigScreen.removeAllViews();
        if (bigScreen.getChildCount() <= 0) {
            view.setZOrderMediaOverlay(false);
            bigScreen.setVisibility(View.VISIBLE);
            bigScreen.addView(view);
            view.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
            view.requestLayout();
        } else {
            view.setZOrderMediaOverlay(false);
            bigScreen.setVisibility(View.VISIBLE);
            bigScreen.addView(view);
            view.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
            view.requestLayout();
        }

        shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void doOnSuccess(String msg) {

    }

    @Override
    public void doOnFaild(String msg) {

    }

    @Override
    public void doOnComplete() {

    }

    @Override
    public Context getmContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }

    /**
     * 更改分享button文字
     */
    @Override
    public void onShareBtnChange(String state) {
        shareButton.setText(state);
    }

    @Override
    public void showShareFram(boolean isShow) {
        // INVISIBLE keeps the frame's layout space when it is hidden, unlike GONE.
        bigScreenFrame.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showLineOnBtn(int visibility) {
        // The value must be one of the View visibility constants. It is applied as given.
        lineOnButton.setVisibility(visibility);
    }


    /**
     * 更改声音按钮文字
     */
    @Override
    public void onSoundChange(boolean isOpened) {
        // The label shows the action the next tap will take: opened sound reads as "close". The
        // "\n" splits the label over two lines.
        soundButton.setText(isOpened ? "关闭\n声音" : "开启\n声音");
    }

    /**
     * 显示通话时关闭按钮
     */
    @Override
    public void onParticipantsEnter(List<ParticipantInfo> participantInfo) {
        // When participants join, the exit button is swapped for the hang-up button. Both call
        // hangUp, so only the control on screen changes.
        changeCamButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        soundButton.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.GONE);
        hangUpButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // bindPresenter keeps the existing presenter and re-initialises its engine with the new
        // intent, then the intent is forwarded.
        bindPresenter(intent);
        rtcCallPresenter.onNewIntent(intent);
    }

    public final void bindPresenter(Intent intent) {
        if (rtcCallPresenter == null) {
            rtcCallPresenter = new RtcCallPresenter(this);
        }
        rtcCallPresenter.initRtcEngine(intent);
    }

    public final void bindClickListeners() {
        exitButton.setOnClickListener(v -> hangUp());
        hangUpButton.setOnClickListener(v -> hangUp());
        changeCamButton.setOnClickListener(v -> rtcCallPresenter.switchCamera());
        lineOnButton.setOnClickListener(v -> rtcCallPresenter.resetCallUi());
        shareButton.setOnClickListener(v -> {
            rtcCallPresenter.toggleShare();
        });
        soundButton.setOnClickListener(v -> {
            rtcCallPresenter.toggleAudio();
        });
    }

    /**
     * The presenter leaves the room and finishes the activity. The toast then reports the call as
     * ended.
     */
    public final void hangUp() {
        rtcCallPresenter.leaveRoomAndFinish();
        ToastUtil.showToast("通话结束");
    }

    /**
     * 监听挂断事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverMsg(CallEvent callEvent) {
        // Events with an empty room id, or one for another room, are ignored. MAIN thread mode
        // makes finish run on the UI thread.
        if (!TextUtils.isEmpty(callEvent.getRoomId())
                && callEvent.getRoomId().equals(rtcCallPresenter.getRoomId())) {
            ToastUtil.showToast("对方已挂断");
            finish();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Tells the presenter the page has gone to the background. onResume sends false when it
        // comes back.
        rtcCallPresenter.sendLeavePageState(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        rtcCallPresenter.sendLeavePageState(false);
    }


    @Override
    public void onDestroy() {
        // Posted before the presenter is nulled because it reads the room id. The other two fields
        // are sent empty.
        EventBus.getDefault().post(new RoomParams(rtcCallPresenter.getRoomId(),"",""));
        // A static state shared with RtcCallActivity, set here whenever this screen is destroyed.
        RtcCallActivity.CALL_STATE = RtcCallActivity.CallState.CALL_OVER;
        NoopLog.error("test", "RtcCallActivity2:" + RtcCallActivity.CALL_STATE);

        if (rtcCallPresenter != null) {
            rtcCallPresenter.onDestroy();
            rtcCallPresenter = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog.onDestroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from engine-started activities are passed to the presenter after the framework
        // handles them.
        rtcCallPresenter.onEngineActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        rtcCallPresenter.onPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The confirm button dismisses the dialog and then hangs up. Cancel only dismisses it.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitleText("提示");
            confirmDialog.setMessage("是否结束通话?");
            confirmDialog.setSureListener(v -> {
                confirmDialog.dismiss();
                hangUp();
            });
            confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        }
        confirmDialog.show();
    }

    @Override
    public void showError() {

    }

    //                        横坐标                         纵坐标
    public int lastRawX, lastRawY;
}
