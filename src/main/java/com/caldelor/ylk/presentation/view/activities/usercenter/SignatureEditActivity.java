/*
 * Editor for the personal signature. The old signature and the other profile fields arrive as
 * extras. The toolbar save item, handled by SignatureMenuListener, validates the text into
 * newSignature and then calls submitSignature. The presenter reports back through the
 * UpdateResultListener methods. On success the new signature is saved to preferences and returned
 * under "signature" with RESULT_OK before the screen closes.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenter;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenterImpl;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

public class SignatureEditActivity extends BaseActivity implements UpdateResultListener{

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.signature_edit)
    EditText signatureInput;
    @Extra
    String initialSignature;
    /**
     * Package-visible because SignatureMenuListener writes the trimmed input here before calling
     * submitSignature.
     */
    String newSignature;

    private UserInfoPresenter presenter;

    @Extra
    String sex;
    @Extra
    String email;
    @Extra
    String name;
    /**
     * Copies of the extras taken in initPresenter; they are sent unchanged with the new signature,
     * so the other profile fields go back exactly as received.
     */
    private String savedName;
    private String savedSex;
    private String savedEmail;

    @Override
    public void initPresenter() {
        presenter = new UserInfoPresenterImpl(this, this);
        savedName = name;
        savedSex = sex;
        savedEmail = email;
    }

    @AfterViews
    public void initView() {
        signatureInput.setText(initialSignature);
        setupToolbar();
        setupMenu();
    }


    private void setupToolbar() {
        toolbar.setTitle("个人签名");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.mipmap.back);
        // The toolbar is not installed as the action bar, so the menu is inflated straight onto
        // it; SignatureMenuListener matches the item id R.id.address_save from this menu.
        toolbar.inflateMenu(R.menu.address_save);

        toolbar.setNavigationOnClickListener(new SignatureBackListener(this));
    }

    private void setupMenu() {
        // Must be set after inflateMenu so the save item exists when clicks arrive.
        toolbar.setOnMenuItemClickListener(new SignatureMenuListener(this));
    }

    final void submitSignature() {
        // An absent stored user id is sent as an empty string.
        presenter.updateUserInfo(PreferenceUtil.getStringOrDefault(this, "user_id", ""), savedEmail, savedSex, savedName, newSignature);
    }

    @Override
    public void onUpdateFailed(VolleyError error) {
        ToastUtil.showToast(ZnkeApplication.getInstance(),
                "网络状态不好，请稍后重试");
    }

    @Override
    public void onUpdateSucceeded() {
        ToastUtil.showToast(ZnkeApplication.getInstance(),
                "修改成功", Toast.LENGTH_SHORT);
        // The value is saved, the result is set and only then is the activity finished, so the
        // caller sees the new signature in the returned intent.
        PreferenceUtil.putString(this, "signature", newSignature);
        Intent intent = new Intent();
        intent.putExtra("signature", newSignature);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onServerError() {
        ToastUtil.showToast(ZnkeApplication.getInstance(),
                "服务器异常，请稍后重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107: login request code
        if (requestCode == 107 && resultCode != RESULT_OK) {
            MainActivity_.createIntent(this).extra("index", 0).start();
        }
    }
}
