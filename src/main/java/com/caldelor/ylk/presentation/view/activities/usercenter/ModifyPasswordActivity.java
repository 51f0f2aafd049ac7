/*
 * Screen for changing the password. ModifyPasswordMenuListener copies the three trimmed inputs
 * into fields and calls validateAndSubmit. That method checks the inputs and, only if all checks
 * pass, sends the change through ApiClient; the reply goes to ModifyPasswordErrorListener or
 * ModifyPasswordResponseListener.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

public class ModifyPasswordActivity extends BaseActivity {

    public static final String TAG = LogUtil.makeTag(ModifyPasswordActivity.class, true);

    Toolbar toolbar;
    EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;

    String oldPassword, newPassword, confirmPassword;

    @Override
    public void initPresenter() {

    }

    public void initViews() {
        setupToolbar();
        setupMenu();
    }

    private void setupToolbar() {
        toolbar.setTitle("修改密码");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        toolbar.inflateMenu(R.menu.toolbar_save_menu);
        toolbar.setNavigationOnClickListener(new ModifyPasswordBackListener(this));
    }

    private void setupMenu() {
        toolbar.setOnMenuItemClickListener(new ModifyPasswordMenuListener(this));
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: any empty field,
     * a new password under 6 or over 16 characters, then a mismatch with the confirmation. For
     * example, "abc12" fails the length test even when the confirmation differs, while a matching
     * password of 6 to 16 characters is sent.
     */
    final void validateAndSubmit() {
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)
                || TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "密码不能为空");
            return;
        }
        if (newPassword.length() < 6) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "建议密码在6位以上");
            return;
        }
        if (newPassword.length() > 16) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "密码长度过长");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "密码不匹配");
            return;
        }
        // 表示校验成功
        submitPasswordChange(newPassword, oldPassword);
    }

    // 修改密码
    private void submitPasswordChange(String newPwd, String OldPwd) {
        // The new password goes first and the old one second, in the order changePassword takes
        // them.
        ApiClient.getInstance(this).changePassword(newPwd, OldPwd, new ModifyPasswordErrorListener(this),
                new ModifyPasswordResponseListener(this));
    }

    public void clearConfirmInput() {
        confirmPasswordInput.setText("");
    }
}
