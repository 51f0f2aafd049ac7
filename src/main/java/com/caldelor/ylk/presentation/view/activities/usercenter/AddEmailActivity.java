/*
 * Screen for adding an email to the user profile. The toolbar's save item, handled by
 * AddEmailMenuListener, checks the input and asks the presenter to update user info. The outcome
 * comes back through the UpdateResultListener callbacks. On success the email is saved to
 * preferences and returned to the caller with RESULT_OK; on either failure a toast is shown and
 * the screen stays open.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenter;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenterImpl;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;

public class AddEmailActivity extends BaseActivity implements UpdateResultListener {

    /**
     * Profile values the caller supplies. initPresenter copies sex, sign and name, so they must be
     * assigned before it runs.
     */
    String sex;
    String sign;
    String emailExtra;
    String name;

    Toolbar toolbar;
    EditText emailInput;

    /**
     * Trimmed email that AddEmailMenuListener writes just before the update request;
     * onUpdateSucceeded stores and returns this same value.
     */
    String email;

    UserInfoPresenter presenter;

    String pendingSex;
    String pendingSign;
    String pendingName;

    @Override
    public void initPresenter() {
        this.presenter = new UserInfoPresenterImpl(this, this);
        // The update request sends this snapshot, so later changes to sex, sign or name are not
        // seen.
        this.pendingSex = sex;
        this.pendingSign = sign;
        this.pendingName = name;
    }

    public void initView() {
        setupToolbar();
        setupMenu();
    }

    private void setupToolbar() {
        toolbar.setTitle("添加邮箱");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        toolbar.inflateMenu(R.menu.toolbar_save_menu);
        toolbar.setNavigationOnClickListener(new AddEmailBackListener(this));
    }

    private void setupMenu() {
        toolbar.setOnMenuItemClickListener(new AddEmailMenuListener(this));
    }

    @Override
    public void onUpdateFailed(VolleyError error) {
        ToastUtil.showToast(ZnkeApplication.getInstance(), "网络状态不好，请稍后重试！");
    }

    @Override
    public void onUpdateSucceeded() {
        // Saved under "email" before finishing, so the stored value and the returned extra match.
        PreferenceUtil.putString(ZnkeApplication.getInstance(), "email", email);
        Intent data = new Intent();
        data.putExtra("email", email);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onServerError() {
        ToastUtil.showToast(ZnkeApplication.getInstance(), "服务器异常，请稍后重试！");
    }
}
