/*
 * Signs a user in by phone number with either an SMS code or a password, both typed into the same
 * field, whose hint, length limit and input type switch with the mode. Typing a valid 11-digit
 * number asks the server whether this is a first login; if so, the screen opens the registration
 * clause and unchecks the protocol box. A login click validates the fields, shows a loading dialog
 * and calls login. On success, login stores the user response as JSON and requests runtime
 * permissions, and next opens the main screen whether they are granted or not. The first time it
 * is created in a process, the screen also launches the advertisement screen on top.
 */
package com.telvimex.iihuser.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Mine.MinePasswordActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.FirstLandingResponse;
import com.telvimex.iihuser.response.RoleResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.web.WebPopBottomActivity;

import app.ui.dialog.LoadingDialogFragment;
import app.model.state.GridCell;
import app.util.UiUtils;
import app.util.PreferenceStore;
import app.util.SystemUtils;
import app.util.ToastUtil;
import app.util.Validator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.et_verificationCode)
    public EditText etVerificationCode;

    /**
     * Decides in onLoginClick whether the shared field's text is sent as the password or as the
     * SMS code; the two mode-switch handlers set it.
     */
    public boolean isPasswordLogin = false;  //是否是密码登录
    public boolean loginRetried;  //空公司列表时是否已重发过登录

    /**
     * Time in ms of the last back press that only showed the exit hint; it starts at 0, so the
     * first press always shows the hint.
     */
    public long lastBackPressTime;
    /**
     * Created in onCreate for a 60 s countdown, started by onGetCodeClick, and cancelled and
     * cleared in onDestroy.
     */
    public CodeCountDownTimer codeTimer;

    @BindView(R.id.rl_code_login_bg)
    public RelativeLayout rlCodeLoginBg;
    @BindView(R.id.tv_password_login)
    public TextView tvPasswordLogin;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.button_login)
    public Button btnLogin;
    @BindView(R.id.cb_register_protocol)
    public CheckBox cbRegisterProtocol;
    /**
     * Toggled by the checkbox listener and set by the first-login check in the phone watcher.
     */
    public boolean protocolAllowed = true;  //协议是否允许签署，否在已经签署过
    public IAppApiIpml apiService;
    /**
     * Mirrors the code field's focus; setEditFocuse drops focus and hides the keyboard only when
     * this is true.
     */
    public boolean verificationCodeFocused = false; //验证码界面获得焦点否
    public EditText etPhoneNumber;
    public LoadingDialogFragment loadingDialog;
    /**
     * All six are requested together after a successful login; methodRequiresPermission goes
     * straight to next only when every one is already granted.
     */
    public String[] permissions = new String[]{
            android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final int PERMISSION_CONTACTS = 100;

    /**
     * EasyPermissions reads the result and calls onPermissionsGranted or onPermissionsDenied, and
     * also the annotated method when everything is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把授权结果交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 检查权限
     */
    @AfterPermissionGranted(PERMISSION_CONTACTS)
    private void methodRequiresPermission() {
        // When everything is already granted, no dialog appears and next runs at once; otherwise
        // the result arrives through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            next();
        } else {
            //请求缺少的权限
            EasyPermissions.requestPermissions(this, "", PERMISSION_CONTACTS, permissions);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // True when more than 2000 ms have passed since the last hinting press. After a press at
        // 9000, a press at 10000 gives 11000 < 10000, which is false, so the screen exits; a press
        // at 12000 gives true, so it only shows the hint again.
        boolean isTime = 2000 + lastBackPressTime < System.currentTimeMillis();
        SystemUtils.toastIfTrue(isTime, "再按一次返回键退出" + getResources().getString(R.string.app_name));
        if (isTime) {
            lastBackPressTime = System.currentTimeMillis();
            return;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick(2131230838)
    public void setEditFocuse() {
        // Turning focus off lets the field lose focus before the keyboard is hidden; it stays
        // non-focusable until it is tapped again.
        if (verificationCodeFocused) {
            etVerificationCode.setFocusable(false);
            etVerificationCode.setFocusableInTouchMode(false);
            // 2.请求获取焦点
            etVerificationCode.requestFocus();
            // 3.调用系统api, 隐藏输入法
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("登录", 0, 0);
        // A static flag on the application class, so the advertisement opens once per process and
        // not each time this screen is recreated.
        if (!HospitalApplication.isOpenAdv) {
            Intent intent = new Intent(this, AdvertisementActivity.class);
            startActivity(intent);
            HospitalApplication.isOpenAdv = true;
        }
        etPhoneNumber = findViewById(R.id.et_phone_number);
        apiService = new IAppApiIpml();
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Queries only when the text is exactly 11 characters and passes the phone check;
                // each later edit that keeps it valid queries again.
                if (s.toString().length() == 11 && Validator.isPhoneNumber(s.toString())) {
                    apiService.firstLanding(s.toString(), "", new IApiCallbackListener<FirstLandingResponse>() {
                        @Override
                        public void onSuccess(FirstLandingResponse firstLandingResponse) {
                            // Only status 000 together with first-login Y counts as a first login;
                            // any other reply, including an error status, marks the protocol box
                            // checked.
                            if (firstLandingResponse.getStatus().equals("000") && firstLandingResponse.getIsFirstLogin().equals("Y")) {
                                protocolAllowed = true;
                                cbRegisterProtocol.setChecked(false);
                                /**
                                 * 首次登录，打开注册条款
                                 * **/
                                Intent intent = new Intent(LoginActivity.this, WebPopBottomActivity.class);
                                intent.putExtra("url", "registerClause");
                                intent.putExtra("params", "");
                                startActivity(intent);
                            } else {
                                protocolAllowed = false;
                                cbRegisterProtocol.setChecked(true);
                            }

                        }

                        // A failed request leaves the checkbox and the flag as they were.
                        @Override
                        public void onFailure(String errCode, String errMessage) {

                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping turns back on the focus that setEditFocuse removed, then forces the keyboard
        // open.
        etVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etVerificationCode.setFocusable(true);
                etVerificationCode.setFocusableInTouchMode(true);
                // 2.请求获取焦点
                etVerificationCode.requestFocus();
                // 3.调用系统api, 显示输入法
                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etVerificationCode, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        etVerificationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {   //得到焦点
                    verificationCodeFocused = true;
                } else {  //失去焦点
                    verificationCodeFocused = false;
                }

            }
        });

        // Checking the box while protocolAllowed is true clears the flag, and every other change
        // sets it. So true then checked gives false, false then checked gives true, and unchecking
        // always gives true.
        cbRegisterProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && protocolAllowed) {
                    protocolAllowed = false;
                } else {
                    protocolAllowed = true;
                }
            }
        });

        // 60000 ms with 1000 ms ticks; it is only built here and is first started by
        // onGetCodeClick.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from writing to tvGetCode after the screen is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
        codeTimer = null;
    }

    /**
     * Finishes this screen, so back from the main screen does not return to login. The permission
     * callbacks may each call it; only the first opens the main screen.
     */
    public void next() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //无论是否授权都进入主页
        next();

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        next();
    }

    /**
     * Registered only while the screen is visible, so GridCell events posted while it is stopped
     * are missed.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The toolbar's left image closes the login screen without signing in.
     */
    @Override
    public void leftImageClick() {
        finish();
    }

    @OnClick(R.id.button_login)
    public void onLoginClick() {
        // Drops focus from the code field and hides the keyboard before validating.
        setEditFocuse();
        String phone = etPhoneNumber.getText().toString();
        String code = etVerificationCode.getText().toString();

        if (SystemUtils.isEmptyAndToast(phone, "请输入手机号!")) return;
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // phone, bad phone, empty code or password, then unchecked protocol box.
        boolean isPhone = !Validator.isPhoneNumber(phone);
        SystemUtils.toastIfTrue(isPhone, "请输入正确的手机号!");
        if (isPhone) return;

        if (SystemUtils.isEmptyAndToast(code, isPasswordLogin ? "请输入密码!" : "请输入验证码!")) return;

        boolean noChecked = !cbRegisterProtocol.isChecked();
        SystemUtils.toastIfTrue(noChecked, "请勾选用户注册协议!");
        if (noChecked) return;

        // Only one of these becomes non-null; the other is passed to login as null.
        String yzm = null;
        String password = null;
        if (isPasswordLogin) {
            password = etVerificationCode.getText().toString();
        } else {
            yzm = etVerificationCode.getText().toString();
        }
        // login's callbacks dismiss this dialog, so it is created and shown before the request
        // starts.
        loadingDialog = LoadingDialogFragment.newInstance(true);
        loadingDialog.show(getSupportFragmentManager(), "");
        String finalPassword = password;
        String finalYzm = yzm;
        // Reset on every click, so each attempt gets exactly one retry on an empty company list.
        loginRetried = false;
        login(phone, finalYzm, finalPassword);
    }

    @OnClick(R.id.tv_get_code)
    public void onGetCodeClick() {
        // 获取验证码
        String phone = etPhoneNumber.getText().toString();

        if (SystemUtils.isEmptyAndToast(phone, "请输入手机号!")) return;


        boolean isNoPhone = !Validator.isPhoneNumber(phone);
        SystemUtils.toastIfTrue(isNoPhone, "请输入正确的手机号!");
        if (isNoPhone) return;
        // The countdown starts before the request, so the link stays locked for 60 s even when
        // sending fails.
        codeTimer.start();

        apiService.sentSms(phone, "", new IApiCallbackListener<RoleResponse>() {
            @Override
            public void onSuccess(RoleResponse roleResponse) {
                // Putting the constant first gives the failure toast instead of throwing when the
                // status is null.
                if ("000".equals(roleResponse.getStatus())) {
                    ToastUtil.showReusableToast("获取成功");
                } else {
                    ToastUtil.showReusableToast("获取失败");
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                ToastUtil.showReusableToast("获取失败");
            }
        });
    }

    /**
     * Switches to SMS mode: hides the password panel, shows the get-code and password-login links,
     * and limits the cleared field to 6 digits.
     */
    @OnClick(R.id.tv_code_login)
    public void onCodeLoginClick() {
        isPasswordLogin = false;
        //验证码登录
        Animation hideAnim = AnimationUtils.loadAnimation(this, R.anim.hide_anim);
        rlCodeLoginBg.startAnimation(hideAnim);
        rlCodeLoginBg.setVisibility(View.GONE);

        Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.show_anim);
        tvPasswordLogin.setVisibility(View.VISIBLE);
        tvPasswordLogin.startAnimation(showAnim);
        tvGetCode.setVisibility(View.VISIBLE);
        tvGetCode.startAnimation(showAnim);
        etVerificationCode.setText("");
        etVerificationCode.setHint("请输入验证码");
        etVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Switches to password mode, the reverse of onCodeLoginClick, and allows up to 30 characters.
     */
    @OnClick(R.id.tv_password_login)
    public void onPasswordLoginClick() {
        isPasswordLogin = true;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.hide_anim);
        tvPasswordLogin.startAnimation(anim);
        tvPasswordLogin.setVisibility(View.GONE);
        tvGetCode.startAnimation(anim);
        tvGetCode.setVisibility(View.GONE);

        Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.show_anim);
        rlCodeLoginBg.setVisibility(View.VISIBLE);
        rlCodeLoginBg.startAnimation(showAnim);
        etVerificationCode.setText("");
        etVerificationCode.setHint("请输入密码");
        etVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        // The two flags use different bits, so their sum equals OR-ing them, which gives a text
        // field with masked input.
        etVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);

    }

    /**
     * Reports no rationale for every permission, so any caller that checks before a request is
     * told to ask directly.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return false;
    }

    /**
     * Locks the get-code link for the whole countdown and restores it at the end.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division shows whole seconds, so 59990 ms left reads 59.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后可重新获取");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setClickable(true);
        }
    }

    /**
     * The success callback may call login again with the same arguments, but only once per click
     * because of loginRetried.
     */
    public final void login(String phone, String yzm, String password) {
        apiService.userLoginService(phone, yzm, password, "", new IApiCallbackListener<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {
                loadingDialog.dismiss();
                // Status 999 and every other status except 000 show the server's description; only
                // 000 can lead on.
                if (userInfoResponse.getStatus().equals("999")) {
                    UiUtils.show(userInfoResponse.getDesc());
                } else if (userInfoResponse.getStatus().equals("000")) {
                    // An empty company list sends the same login request once more without storing
                    // anything; a second empty list ends the attempt.
                    if (userInfoResponse.getCompanyList().size() == 0) {
                        if (loginRetried) {
                            ToastUtil.showReusableToast("登录失败，请稍后再试");
                        } else {
                            loginRetried = true;
                            login(phone, yzm, password);
                        }
                        return;
                    }
                    // Stored as pretty-printed JSON under userRawString before permissions are
                    // requested, so it is saved even if the user then denies them.
                    String userData = JSON.toJSONString(userInfoResponse, true);
                    PreferenceStore.getDefault(LoginActivity.this).putString3("userRawString", userData);
                    methodRequiresPermission();
                } else {
                    UiUtils.show(userInfoResponse.getDesc());
                }

            }

            // Any transport failure, including one during the retry, ends the attempt with a
            // network toast.
            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showReusableToast("网络异常，请稍后再试");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GridCell bean) {
        // Unchecks the protocol box only for an event with column 27 and row 1; other events are
        // ignored.
        if (bean.column == 27 && bean.row == 1) {
            cbRegisterProtocol.setChecked(false);
        }
    }

    /**
     * Opens the password screen in its forgetPassword mode.
     */
    @OnClick(R.id.tv_forget_password)
    public void onForgetPassword() {
        Intent intent = new Intent(this, MinePasswordActivity.class);
        intent.putExtra("type", "forgetPassword");
        startActivity(intent);
    }

    /**
     * Opens the protocol page with request code 2000, passing a JSON params string that carries a
     * loading text.
     */
    @OnClick(R.id.tv_register_protocol)
    public void onTvRegisterProtocolClick() {
        Intent intent = new Intent(this, WebPopBottomActivity.class);
        intent.putExtra("url", "sidebarProtocol");
        intent.putExtra("params", "{\"loadStr\":\"正在为您生成电子协议\"}");
        startActivityForResult(intent, 2000);
    }
}
