/*
 * Handles the save item on the add-email toolbar. It reads the trimmed input into the activity's
 * email field and rejects empty or malformed addresses with a toast. Otherwise it sends the update
 * through the activity's presenter.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;

/**
 * 添加邮箱界面标题栏菜单的点击事件
 *
 */

class AddEmailMenuListener implements Toolbar.OnMenuItemClickListener {

    final AddEmailActivity activity;

    AddEmailMenuListener(AddEmailActivity addEmailActivity_) {
        this.activity = addEmailActivity_;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_publish) {
            // Written to the activity before the checks, so onUpdateSucceeded later uses this
            // exact trimmed value.
            activity.email = activity.emailInput.getText().toString().trim();
            if (TextUtils.isEmpty(activity.email)) {
                ToastUtil.showToast(ZnkeApplication.getInstance(), "邮箱地址不能为空");
            } else if (!FeedbackActivity.isValidEmail(activity.email)) {
                ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.str_error_wrong_email);
            } else {
                // The user id comes from preferences and defaults to an empty string. Argument
                // order is id, email, sex, name, sign.
                activity.presenter.updateUserInfo(PreferenceUtil.getString(activity, "user_id", ""),
                        activity.email,
                        activity.pendingSex,
                        activity.pendingName,
                        activity.pendingSign);
            }
        }

        // Returns true for every item, so each click counts as handled even if it is not the
        // publish item.
        return true;
    }

}
