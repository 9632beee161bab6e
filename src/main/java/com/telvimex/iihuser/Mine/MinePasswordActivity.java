/*
 * Screen for setting or resetting the password through a phone verification code. onCreate reads
 * the "type" extra, which picks the title and the success text. It also loads the stored user
 * record and prepares a 60-second countdown. The get-code handler checks the phone, starts the
 * countdown and asks for an SMS. The OK handler checks the fields in a fixed order and stops at
 * the first failure with a toast. It then calls checkUserOnChangePassword and finishes on status
 * "000". onDestroy cancels the countdown.
 */
package com.telvimex.iihuser.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.RoleResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.google.gson.Gson;

import app.util.PreferenceStore;
import app.util.SystemUtils;
import app.util.Validator;
import app.core.ui.widget.CustomToast;

public class MinePasswordActivity extends BaseActivity {
  @BindView(R.id.et_phone_number)
  public EditText etPhoneNumber;
  @BindView(R.id.et_verificationCode)
  public EditText etVerificationCode;
  @BindView(R.id.et_password)
  public EditText etPassword;
  @BindView(R.id.et_check_password)
  public EditText etCheckPassword;
  @BindView(R.id.tv_get_code)
  public TextView tvGetCode;

  public IAppApiIpml apiClient;
  public CodeCountDownTimer countDownTimer;
  public Gson gson;
  /**
   * Compared only against "setPassword". Any other value, including a missing extra (null), gives
   * the forget-password title and the "changed" success text.
   */
  public String type;
  /**
   * Parsed from the stored user string and may be null. onOkClick only checks the phone number
   * against it when it is non-null.
   */
  public UserInfoResponse userInfo;


  @Override
  public int getLayoutId() {
    return R.layout.activity_password;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    this.type = intent.getStringExtra("type");
    String title = "setPassword".equals(this.type) ? "密码设置" : "忘记密码";
    initToolbar(title, R.drawable.nav_btn_arrow_black, 0);
    this.gson = new Gson();
    this.apiClient = new IAppApiIpml();
    String rawString = PreferenceStore.getDefault(HospitalApplication.instance()).getString("userRawString");
    this.userInfo = gson.fromJson(rawString, UserInfoResponse.class);
    // 60000 ms in total with a tick every 1000 ms, so the label counts down in whole seconds for
    // one minute.
    this.countDownTimer = new CodeCountDownTimer(60000, 1000);
  }

  //获取验证码
  @OnClick(R.id.tv_get_code)
  public void onGetCodeClick() {
    String phoneNumber = etPhoneNumber.getText().toString();
    if (phoneNumber.equals("")) {
      CustomToast customToast = CustomToast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT, 0);
      customToast.setGravity(Gravity.CENTER, 0, 0);
      customToast.show();
      return;
    }
    if (!Validator.isPhoneNumber(phoneNumber)) {
      CustomToast customToast = CustomToast.makeText(this, "请输入正确的手机号!", Toast.LENGTH_SHORT, 0);
      customToast.setGravity(Gravity.CENTER, 0, 0);
      customToast.show();
      return;
    }
    // The countdown starts before the request is sent and runs for the full minute even if sending
    // fails. The code button stays disabled during that time either way.
    countDownTimer.start();
    this.apiClient.sentSms(phoneNumber, "", new IApiCallbackListener<RoleResponse>() {
      @Override
      public void onSuccess(RoleResponse roleResponse) {
        if (roleResponse.getStatus().equals("000")) {
          CustomToast customToast = CustomToast.makeText(MinePasswordActivity.this, "获取成功", Toast.LENGTH_SHORT, 0);
          customToast.setGravity(Gravity.CENTER, 0, 0);
          customToast.show();
        } else {
          CustomToast customToast = CustomToast.makeText(MinePasswordActivity.this, "获取失败", Toast.LENGTH_SHORT, 0);
          customToast.setGravity(Gravity.CENTER, 0, 0);
          customToast.show();
        }
      }

      @Override
      public void onFailure(String errorCode, String errorMessage) {
        CustomToast customToast = CustomToast.makeText(MinePasswordActivity.this, "获取失败", Toast.LENGTH_SHORT, 0);
        customToast.setGravity(Gravity.CENTER, 0, 0);
        customToast.show();
      }
    });
  }

  @OnClick(R.id.button_ok)
  public void onOkClick() {
    String phone_number = etPhoneNumber.getText().toString();
    String verificationCode = etVerificationCode.getText().toString();
    String password = etPassword.getText().toString();
    String checkPassword = etCheckPassword.getText().toString();
    //判断手机号
    if(SystemUtils.isEmptyAndToast(phone_number,"请输入手机号")){
      return;
    }
    // Fails only when a stored user exists and its phone, turned into text with String.valueOf,
    // differs from the input. With no stored user, this check is skipped.
    boolean equals = this.userInfo != null && !String.valueOf(this.userInfo.getMobilePhone()).equals(phone_number);
    // equals is reused as the failure flag for each check that follows. Every time it is true, the
    // method returns before any request is made.
    SystemUtils.toastIfTrue(equals,"请输入登录的手机号");
    if(equals){
      return;
    }
    equals = !Validator.isPhoneNumber(String.valueOf(phone_number));
    SystemUtils.toastIfTrue(equals,"请输入正确的手机号");
    if(equals){
      return;
    }
    //判断验证码
    if(SystemUtils.isEmptyAndToast(verificationCode,"请输入验证码")){
      return;
    }
    //判断password
    if(SystemUtils.isEmptyAndToast(password,"请输入密码")){
      return;
    }
    // For example, a 7-character password stops here. The format check by Validator runs only on
    // passwords of 8 or more characters.
    equals = password.length() < 8;
    SystemUtils.toastIfTrue(equals,"密码长度不能小于8位");
    if(equals){
      return;
    }
    equals = !Validator.isValidPassword(password);
    SystemUtils.toastIfTrue(equals,"密码格式不正确");
    if(equals){
      return;
    }
    // The confirmation must match exactly, so a difference in case or a trailing space counts as a
    // mismatch.
    equals = !password.equals(checkPassword);
    SystemUtils.toastIfTrue(equals,"两次输入的密码不相同");
    if(equals){
      return;
    }
    // Sent only after every check above has passed. The verification code is sent as typed; it is
    // not checked locally beyond being non-empty.
    apiClient.checkUserOnChangePassword(phone_number, verificationCode, password, "", new IApiCallbackListener<RoleResponse>() {
      @Override
      public void onSuccess(RoleResponse roleResponse) {
        if (roleResponse.getStatus().equals("000")) {
          // The success text follows type, the same way as the title.
          String typeData = "setPassword".equals(MinePasswordActivity.this.type) ? "设置成功" : "修改成功";
          CustomToast customToast = CustomToast.makeText(MinePasswordActivity.this, typeData, Toast.LENGTH_SHORT, 0);
          customToast.setGravity(Gravity.CENTER, 0, 0);
          customToast.show();
          MinePasswordActivity.this.finish();
        } else {
          CustomToast customToast = CustomToast.makeText(MinePasswordActivity.this, roleResponse.getDesc(), Toast.LENGTH_SHORT, 0);
          customToast.setGravity(Gravity.CENTER, 0, 0);
          customToast.show();
        }
      }

      @Override
      public void onFailure(String errorCode, String errorMessage) {
        CustomToast customToast = CustomToast.makeText(MinePasswordActivity.this, "修改失败", Toast.LENGTH_SHORT, 0);
        customToast.setGravity(Gravity.CENTER, 0, 0);
        customToast.show();
      }
    });
  }

  @Override
  public void onDestroy() {
    // Cancelling stops ticks and onFinish from updating tvGetCode after the activity is gone.
    if (this.countDownTimer != null) {
      this.countDownTimer.cancel();
    }
    super.onDestroy();
  }

  //验证码计时器
  public class CodeCountDownTimer extends CountDownTimer {
    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // Runs once the 60 seconds run out and makes the code button clickable again.
      tvGetCode.setText("重新获取验证码");
      tvGetCode.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      tvGetCode.setClickable(false);
      // Integer division truncates, so millisUntilFinished 45300 shows 45 seconds.
      tvGetCode.setText((millisUntilFinished / 1000) + "秒后可重新获取");
    }
  }
}
