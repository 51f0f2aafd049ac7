/*
 * Feedback screen. The toolbar's publish item runs validateInput and, if it passes,
 * submitFeedback. That call sends the text with the device id, app version and channel gathered in
 * initData. Replies go to FeedbackResponseListener and FeedbackErrorListener. The screen also
 * provides isValidEmail for other screens.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import android.widget.Toast;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends BaseActivity {

    /**
     * Shared with FeedbackErrorListener, which logs under this tag.
     */
    static final String logTag = LogUtil.makeTag(FeedbackActivity.class, true);

    Toolbar toolbar;
    EditText feedbackInput;

    private String content;
    private String deviceId;
    private String appVersion;
    private String channel;

    @Override
    public void initPresenter() {
    }

    public void initData() {
        this.deviceId = DeviceUtil.getDeviceId(this);
        this.appVersion = DeviceUtil.getAppVersion();
        this.channel = DeviceUtil.getChannel();
        // The toolbar listeners are attached only here, after the device fields are filled, so
        // publish cannot send them empty.
        initToolbar();
    }

    public void initToolbar() {
        toolbar.setTitle("意见反馈");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        toolbar.inflateMenu(R.menu.toolbar_save_menu);
        toolbar.setNavigationOnClickListener(new FeedbackBackListener(this));
        toolbar.setOnMenuItemClickListener(new FeedbackMenuListener(this));
    }

    public boolean validateInput() {
        boolean valid = false;
        // Sets content as a side effect; submitFeedback sends this field, so validateInput must
        // run first.
        content = feedbackInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.feedback_empty, Toast.LENGTH_SHORT);
        } else if (content.length() > 500) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.feedback_too_long, Toast.LENGTH_SHORT);
        } else {
            valid = true;
        }

        return valid;
    }

    public void submitFeedback() {
        ApiClient.getInstance(this).submitFeedback("4",
                "保密", content,
                deviceId, appVersion, channel,
                new FeedbackErrorListener(this),
                new FeedbackResponseListener(this));
    }

    public static boolean isValidEmail(String email) {
        Pattern pattern;
        String emailPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        pattern = Pattern.compile(emailPattern);
        Matcher mc = pattern.matcher(email);
        return mc.matches();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 未重新登录时回到首页
        if (requestCode == 107 && resultCode != RESULT_OK) {
            // Reached only for request 107, the code FeedbackResponseListener uses when it starts
            // login.
            MainActivity_.createIntent(this).extra("index", 0).start();
        }
    }
}
