/*
 * Password recovery screen driven by button methods in steps. nextStepButton checks the phone
 * number and loads an image code, and nextButton sends that code to checkImageCode. getCodeButton
 * starts a 60-second resend countdown and requests an SMS code, and confirmButton sends the SMS
 * code to checkAuthCode. resetPasswordButton checks the new password and sends it to
 * resetPassword. The phone field read in the first steps is reused by each later request, and each
 * request reports to its own error and response listener pair.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.module.network.volley.ServerUrlRewriter;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

public class ForgotPasswordActivity extends BaseActivity {
    public static final String logTag = LogUtil.makeTag(ForgotPasswordActivity.class, true);

    Toolbar toolbar;
    /**
     * Step layouts; showResultStep switches between them by visibility only.
     */
    RelativeLayout phoneStepLayout, codeStepLayout, passwordStepLayout, resultLayout, progressLayout;
    Button nextButton, confirmButton, nextStepButton, verifyButton, getCodeButton;
    TextView hintText;
    EditText phoneInput, codeInput, captchaInput, newPasswordInput, confirmPasswordInput;

    private String phone;
    private String code;
    private String captcha;
    private String newPassword;
    private String confirmPassword;
    /**
     * Base address for the image-code request; the phone number is appended right after its
     * loginName parameter.
     */
    private String imageCodeUrl = "http://shop.example/api/appUser/find/imgCode?loginName=";

    CustomDialog loadingDialog;
    /**
     * Runs 60000 ms with 1000 ms ticks; it is created with the activity and cancelled in
     * onDestroy.
     */
    CountDownTimer countDownTimer = new ResendCodeTimer(this, 60 * 1000, 1000);

    @Override
    public void initPresenter() {
        loadingDialog = new CustomDialog(this);
    }

    public void initView() {
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle("找回密码");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ForgotPasswordBackListener(this));
    }

    public void nextStepButton() {
        // Kept in the field so the later SMS, confirm and reset steps send this same number.
        phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入手机号码");
        } else if (!LoginActivity.isValidPhone(phone)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "手机号不合法");
        } else {
            fetchImageCode(phone);
        }
    }

    private void fetchImageCode(String phone) {
        // The query holds the phone, then a fixed version, then the device id. The full URL passes
        // through ServerUrlRewriter before BitmapLoadTask loads it.
        new BitmapLoadTask(this).execute(ServerUrlRewriter.rewrite(imageCodeUrl + phone + "&version=1.0" +
                "&imei=" + DeviceUtil.getDeviceId(this)));
    }

    public void nextButton() {
        phone = phoneInput.getText().toString().trim();
        code = codeInput.getText().toString().trim();

        // Both fields are checked for emptiness before the phone format, so an empty code is
        // reported even when the number is malformed.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入手机号码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入验证码");
        } else if (!LoginActivity.isValidPhone(phone)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.str_error_wrong_phone);
        } else {
            verifyImageCode(phone, code);
        }
    }

    private void verifyImageCode(String phone, String code) {
        ApiClient.getInstance(this).checkImageCode(phone, code, new SendCodeErrorListener(this),
                new SendCodeResponseListener(this, phone));
    }

    /**
     * Changes visibility only; no input field is cleared.
     */
    final void showResultStep(){
        phoneStepLayout.setVisibility(View.GONE);
        passwordStepLayout.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    // 将手机号第4到7位替换为*
    final String maskPhone(String phone){
        // Needs at least seven characters or the loop throws ArrayIndexOutOfBoundsException. For
        // example, "12345678901" becomes "123****8901".
        char[] chars = phone.toCharArray();
        for (int i = 3; i <= 6; i++){
            chars[i] = '*';
        }

        return String.valueOf(chars);
    }

    public void getCodeButton(){
        // Uses the phone saved by an earlier step; if no step saved one, null is passed.
        requestSmsCode(phone);
    }

    final void requestSmsCode(String phone) {
        // The countdown starts before the request is sent, so the button is locked even if the
        // request then fails.
        countDownTimer.start();

        ApiClient.getInstance(this).sendAuthCode(DeviceUtil.getDeviceId(this),
                phone, new SmsCodeErrorListener(this),
                new SmsCodeResponseListener(this));
    }

    public void confirmButton(){
        captcha = captchaInput.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)){
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入验证码");
        } else{
            verifySmsCode(phone, captcha);
        }
    }

    private void verifySmsCode(String phone, String captcha){
        checkSmsCode(phone, captcha);
    }

    public void resetPasswordButton(){
        newPassword = newPasswordInput.getText().toString().trim();
        confirmPassword = confirmPasswordInput.getText().toString().trim();

        // Checks run in order: empty, shorter than 6, longer than 16, then mismatch. Lengths 6 and
        // 16 pass, while 5 and 17 are rejected. Only the new password's length is tested, because
        // the equality check then covers the confirmation.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)){
            ToastUtil.showToast(ZnkeApplication.getInstance(), "密码不能为空");
        } else if (newPassword.length() < 6) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "建议密码在6位以上");
        } else if (newPassword.length() > 16) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "密码长度过长");
        } else if (!confirmPassword.equals(newPassword)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "密码不匹配");
        } else {
            loadingDialog.show();
            finishPasswordReset(phone, confirmPassword);

        }
    }

    private void checkSmsCode(String phone, String code) {
        ApiClient.getInstance(this).checkAuthCode(phone, code,
                new VerifyCodeErrorListener(this),
                new VerifyCodeResponseListener(this));
    }

    private void finishPasswordReset(String phone, String password) {
        ApiClient.getInstance(this).resetPassword(phone, password,
                new ResetPasswordErrorListener(this),
                new ResetPasswordResponseListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelled so no later tick touches getCodeButton after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
