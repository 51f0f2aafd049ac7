/*
 * Validates the email and submits it when the toolbar save item is tapped. An empty or malformed
 * address gets a toast and stops; a valid one goes to submitEmail.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.ToastUtil;

class ModifyEmailMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final ModifyEmailActivity activity;

    ModifyEmailMenuItemClickListener(ModifyEmailActivity modifyEmailActivity) {
        activity = modifyEmailActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.menu_save) {

            // The trimmed text is stored before validation, so a rejected value stays in newEmail
            // until the next tap.
            activity.newEmail = activity.emailEdit.getText().toString().trim();

            if (TextUtils.isEmpty(activity.newEmail)){
                ToastUtil.showToast(ZnkeApplication.getInstance(), "邮箱地址不能为空");
                return true;
            }

            if (!FeedbackActivity.isValidEmail(activity.newEmail)) {
                ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.str_error_wrong_email);
                return true;
            }
            activity.submitEmail();
        }
        // Every item, save or not, is reported as handled.
        return true;
    }
}
