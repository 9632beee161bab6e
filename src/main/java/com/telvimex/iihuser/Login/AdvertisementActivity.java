/*
 * Shows a full-screen splash under a transparent status bar and closes it after three seconds, or
 * earlier when the skip button is tapped. The countdown timer and the button both end in
 * onJumpClick, which sets RESULT_OK and finishes the screen.
 */
package com.telvimex.iihuser.Login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;

public class AdvertisementActivity extends BaseActivity {
    public TextView btnJump;
    public SkipCountDownTimer skipTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        hideSystemUI();

        btnJump = (TextView) findViewById(R.id.btn_jump);

        init();
    }

    /**
     * 布局延伸到状态栏下，状态栏透明
     **/
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only when the window draws the system bar
            // backgrounds, so this flag is added first.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Expects btnJump to be found already, as onCreate does before calling this.
     */
    public final void init() {
        skipTimer = new SkipCountDownTimer(3000, 1000);
        skipTimer.start();
        btnJump.setOnClickListener(v -> onJumpClick());
    }

    public void onJumpClick() {
        // Cancelling stops a later onFinish from running onJumpClick a second time after a tap.
        skipTimer.cancel();
        setResult(RESULT_OK);
        finish();
    }

    public class SkipCountDownTimer extends CountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Shows the seconds rounded up: with 2990 ms left the label reads 3, and with 990 ms it
         * reads 1, so it never shows 0 while running.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            ((TextView) btnJump).setText("跳过 " + ((millisUntilFinished + 1000) / 1000));
        }

        @Override
        public void onFinish() {
            onJumpClick();
        }
    }
}
