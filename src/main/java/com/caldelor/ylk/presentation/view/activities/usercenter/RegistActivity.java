/*
 * Runs the registration screen. It checks the phone, code and password fields, shows a progress
 * dialog and sends the registration request, and separately requests a verification code while a
 * one-minute countdown locks the code button. Replies arrive through separate listener objects
 * that read progressDialog and getCodeButton from this screen, so those fields must stay visible
 * to the package. initPresenter creates the dialog, so it must run before register is called.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

public class RegistActivity extends BaseActivity {
	public static final String TAG = LogUtil.getTag(RegistActivity.class, true);
	Toolbar toolbar;
	EditText phoneInput;
	EditText codeInput;
	EditText passwordInput;

	Button registerButton;
	CustomDialog progressDialog = null;
	Button getCodeButton;
	TextView agreementOneView;
	TextView agreementTwoView;

	private String phone;
	private String code;
	private String password;
	/**
	 * Counts 60000 ms in 1000 ms steps, so the button label updates once a second for one minute.
	 */
	private CountDownTimer countDownTimer = new CodeCountDownTimer(this, 60000, 1000);

	@Override
	public void initPresenter() {
		progressDialog = new CustomDialog(this);
	}

	public void initView() {
		setupToolbar();
	}

	private void setupToolbar() {
		toolbar.setTitle("注册智能客");
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setNavigationIcon(R.drawable.icon_back);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new RegistBackClickListener(this));
	}

	public void register() {
		phone = this.phoneInput.getText().toString();
		code = this.codeInput.getText().toString();
		password = this.passwordInput.getText().toString();

		// Checks run in order and stop at the first failure, so only one toast appears and empty
		// fields are caught before any format check.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入手机号码");
			return;
		}

		if (TextUtils.isEmpty(code)) {
			ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入验证码");
			return;
		}

		if (TextUtils.isEmpty(password)) {
			ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入密码");
			return;
		}

		if (!LoginActivity.isValidPhone(phone)) {
			ToastUtil.showToast(ZnkeApplication.getInstance(), "手机号不合法");
			return;
		}

		// Both length limits are inclusive: 6 to 16 characters pass, while 5 or 17 characters are
		// rejected.
		if (password.length() < 6) {
			ToastUtil.showToast(ZnkeApplication.getInstance(), "建议密码在6位以上");
			return;
		}

		if (password.length() > 16) {
			ToastUtil.showToast(ZnkeApplication.getInstance(), "密码长度过长");
			return;
		}
		progressDialog.show();
		registerRequest(phone, code, password);
	}

	private void registerRequest(String phone, String code, String password) {
		// The API takes the password before the code, unlike this method's own parameter order.
		ApiClient.getInstance(this).register(phone, password, code, new RegistErrorListener(this),
				new RegistResponseListener(this));
	}

	public void openUserAgreement() {
		UserAgreementActivity_.createIntent(this).withType(1).start();
	}

	public void openPrivacyAgreement() {
		UserAgreementActivity_.createIntent(this).withType(2).start();
	}

	public void sendVerificationCode() {
		phone = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入手机号码");
			return;
		}
		if (!LoginActivity.isValidPhone(phone)) {
			ToastUtil.showToast(ZnkeApplication.getInstance(), "手机号不合法");
			return;
		}

		// The countdown starts as soon as the request is sent, without waiting for the reply, so a
		// failed send still locks the button until the count ends.
		requestVerificationCode(phone);
		countDownTimer.start();
	}

	private void requestVerificationCode(String phone) {
		String device = DeviceUtil.getDeviceId(this);
		ApiClient.getInstance(this).sendAuthCode(device, phone, new RegistCodeErrorListener(this),
				new RegistCodeResponseListener(this));
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from changing the button after the screen is destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}

}
