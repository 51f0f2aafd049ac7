/*
 * Edits the user's email. The field starts with presetEmail, and the toolbar save item triggers
 * validation in ModifyEmailMenuItemClickListener, which then calls submitEmail to send the address
 * through a UserInfoPresenter. The presenter reports back through the UpdateResultListener methods
 * here. Success stores the address under "email", returns it with RESULT_OK and finishes; failures
 * only toast. requestToken, verifyCode and sourceTag are copied once in initPresenter, and those
 * copies go into every update call.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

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

public class ModifyEmailActivity extends BaseActivity implements UpdateResultListener {

    Toolbar toolbar;
    EditText emailEdit;
    ImageView clearButton;


   String presetEmail;

   String requestToken;
   String verifyCode;
   String sourceTag;

    private String savedRequestToken, savedVerifyCode, savedSourceTag;
    private UserInfoPresenter service;


    String newEmail;

    @Override
    public void initPresenter() {

        // The activity is passed as both constructor arguments.
        service = new UserInfoPresenterImpl(this, this);

        savedRequestToken = requestToken;
        savedVerifyCode = verifyCode;
        savedSourceTag = sourceTag;
    }

    public void initViews() {
        emailEdit.setText(presetEmail);
        setupToolbar();
        setupMenuListener();
    }

    private void setupToolbar() {
        toolbar.setTitle("修改邮箱");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        // setSupportActionBar is not called here, so menu clicks reach only the toolbar listener
        // set in setupMenuListener.
        toolbar.inflateMenu(R.menu.menu_bar_save);

        toolbar.setNavigationOnClickListener(new ModifyEmailBackClickListener(this));
    }
    private void setupMenuListener(){
        toolbar.setOnMenuItemClickListener(new ModifyEmailMenuItemClickListener(this));
    }

    /**
     * newEmail must already hold the trimmed, validated text set by the menu listener. user_id is
     * read from the key that LoginActivity.saveLoginInfo writes.
     */
    final void submitEmail() {

        String userId = PreferenceUtil.getString(this, "user_id", "");
        service.updateUserInfo(userId, newEmail, savedVerifyCode, savedRequestToken, savedSourceTag);
    }

    public void clearEmailInput(){
        emailEdit.setText("");
    }

    @Override
    public void onUpdateFailed(VolleyError error) {
        ToastUtil.showToast(ZnkeApplication.getInstance(), "网络状态不好，请稍后重试！");
    }

    @Override
    public void onUpdateSucceeded() {
        PreferenceUtil.put(ZnkeApplication.getInstance(), "email", newEmail);
        Intent returnItent = new Intent();
        returnItent.putExtra("email", newEmail);
        setResult(RESULT_OK, returnItent);
        finish();
    }

    @Override
    public void onServerError() {
        ToastUtil.showToast(ZnkeApplication.getInstance(), "服务器异常，请稍后重试！");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 107 is handled. A non-OK result opens MainActivity_ with index 0, and
        // this screen is not finished.
        if (requestCode == 107) {
            if (resultCode != RESULT_OK) {

                // 返回结果不是RESULT_OK时打开MainActivity
                MainActivity_.createIntent(this).extra("index", 0).start();
            }
        }
    }
}
