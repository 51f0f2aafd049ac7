/*
 * Login screen that checks a phone-number username and a password locally, then sends them through
 * ApiClient. onClick either opens the forgot-password or registration screen, or copies both
 * fields and runs attemptLogin. A failed check shows a toast and stops. A pass shows loadingDialog
 * and calls doLogin, whose two listeners dismiss the dialog; on success the response listener
 * calls saveLoginInfo and finishes with RESULT_OK.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.LoginResponceDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{

    public static final String TAG = LogUtil.makeLogTag(LoginActivity.class, true);


    Toolbar toolbar;
    EditText usernameEdit;
    EditText passwordEdit;
    ImageView passwordToggleIcon;
    TextView registerButton;
    Button loginButton;
    Button forgetPasswordButton;

    /**
     * Read by LoginResponseListener and returned to the caller as the "extra_url" extra after a
     * successful login.
     */
    String redirectUrl;

    /**
     * Records whether passwordEdit currently hides its text; togglePasswordVisibility flips it on
     * each call.
     */
    boolean passwordHidden = true;
    private String username;
    private String password;
    /**
     * Created in initPresenter; attemptLogin and both login listeners use it without a null check.
     */
    CustomDialog loadingDialog = null;

    @Override
    public void initPresenter() {
        loadingDialog = new CustomDialog(this);
    }

    public void initViews() {
        setupToolbar();
        setupClickListeners();
    }

    private void setupToolbar() {
        toolbar.setTitle("登录示例商城");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new LoginBackClickListener(this));
    }

    private void setupClickListeners() {
        forgetPasswordButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.bt_forgetpwd:
                startActivity(new Intent(this,ForgetPasswordActivity_.class));
                break;

            case R.id.tv_reg:
                startActivity(new Intent(this, RegistActivity_.class));
                break;

            case R.id.bt_login:
                // The text is copied at click time, so attemptLogin and doLogin work on these
                // snapshots.
                username = usernameEdit.getText().toString();
                password = passwordEdit.getText().toString();
                attemptLogin();
                break;

        }
    }

    /**
     * Checks run in order, and only the first failure is reported. Example: a valid phone with a
     * 5-character password gets the too-short toast; lengths 6 to 16 inclusive pass.
     */
    private void attemptLogin() {
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入用户名");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请输入密码");
        } else if (!isValidPhone(username)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "手机号不合法");
        } else if (password.length() < 6) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "建议密码在6位以上");
        } else if (password.length() > 16) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "密码长度过长");
        } else {
            // The dialog stays up until one of the two listeners passed to the login call
            // dismisses it.
            loadingDialog.show();
            doLogin(username, password);
        }
    }

    public void togglePasswordVisibility() {
        if (passwordHidden) {
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordToggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.eye_open));
            passwordHidden = false;
        } else {
            // Hiding the text again needs the text class combined with the password variation.
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordToggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.eye_close));
            passwordHidden = true;
        }
    }


    // 登录请求并获得返回值 判断
    private void doLogin(final String username, final String password) {
        ApiClient.getInstance(this).login(
                username,
                password,
                new LoginErrorListener(this),
                new LoginResponseListener(this));


    }

    /**
     * 保存用户登录信息
     */
     void saveLoginInfo(LoginResponceDto data) {
        // Package-private so LoginResponseListener can call it; islogin is set to true after the
        // token, name and id are stored.
        PreferenceUtil.put(this, "token", data.getToken());
        PreferenceUtil.put(this, "username", data.getUsername());
        PreferenceUtil.put(this, "user_id", data.getId());
        PreferenceUtil.put(this, "islogin", true);
    }

    //参数合法性验证
    public static boolean isValidPhone(String phone) {
        // The pattern is recompiled on each call. Example: 13812345678 passes; 15412345678 fails
        // because 15 may not be followed by 4, and 18112345678 fails on the 1 after 18.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,2-9]))\\d{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }


}
