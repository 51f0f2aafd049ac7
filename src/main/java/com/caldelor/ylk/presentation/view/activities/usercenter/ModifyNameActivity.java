/*
 * Screen for editing the user's nickname: it shows the current name, and on save it sends an
 * update that also carries the sign, sex and email the screen was opened with. The screen
 * implements UpdateResultListener. On success it caches the new name, returns it to the caller
 * under "nickname" and closes; on failure it only shows a toast and stays open.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenter;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenterImpl;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;

public class ModifyNameActivity extends BaseActivity  implements UpdateResultListener{

    String sex;
    String name;
    String sign;
    String email;

    private UserInfoPresenter presenter;

    Toolbar toolbar;
    EditText nameInput;
    ImageView avatarView;

    /**
     * Copies of sign, sex and email taken in initPresenter; they are sent back unchanged with
     * every nickname update, so only the name changes.
     */
    private String savedSign, savedSex, savedEmail;

    @Override
    public void initPresenter() {
        presenter = new UserInfoPresenterImpl(this, this);
        // 保存传递过来的参数
        savedSign = sign;
        savedSex = sex;
        savedEmail = email;
    }

    public void initViews() {
        nameInput.setText(name);
        setupToolbar();
        setupMenu();
    }

    private void setupToolbar() {
        toolbar.setTitle("修改昵称");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        toolbar.inflateMenu(R.menu.toolbar_save_menu);
        toolbar.setNavigationOnClickListener(new ModifyNameBackListener(this));
    }

    private void setupMenu() {
        toolbar.setOnMenuItemClickListener(new ModifyNameMenuListener(this));
    }

    /**
     * Trimmed, non-empty text that ModifyNameMenuListener sets right before it calls
     * submitNickname; onUpdateSucceeded also caches and returns this value.
     */
    String newNickname;
    // 点击保存按钮
    final void submitNickname() {
        // The user id comes from preferences and falls back to an empty string when none is
        // stored.
        presenter.updateUserInfo(PreferenceUtil.getString(this, "user_id", ""), savedEmail,
                savedSex, newNickname, savedSign);
    }

    public void clearInput() {
        nameInput.setText("");
    }

    @Override
    public void onUpdateFailed(VolleyError error) {
        ToastUtil.showToast(ZnkeApplication.getInstance(), "网络状态不好，请稍后重试");
    }

    @Override
    public void onUpdateSucceeded() {
        ToastUtil.showToast(ZnkeApplication.getInstance(), "修改成功");
        // 缓存用户昵称
        PreferenceUtil.putString(ZnkeApplication.getInstance(), "name", newNickname);
        // 通知修改昵称的结果
        Intent intent = new Intent();
        intent.putExtra("nickname", newNickname);
        // The caller reads the new name from the "nickname" extra of this RESULT_OK intent.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onServerError() {
        ToastUtil.showToast(ZnkeApplication.getInstance(), "服务器异常，请稍后重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 107 comes back with any result other than RESULT_OK, MainActivity_ is
        // opened with index 0.
        if (requestCode == 107 && resultCode != Activity.RESULT_OK) {
            MainActivity_.createIntent(this).extra("index", 0).start();
        }
    }
}
