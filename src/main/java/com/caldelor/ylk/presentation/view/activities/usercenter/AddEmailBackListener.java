/*
 * Toolbar navigation handler that closes the add-email screen with finish; no result is set, so
 * the caller gets RESULT_CANCELED.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

/**
 * 添加邮箱界面标题栏返回按钮的点击事件
 *
 */

class AddEmailBackListener implements View.OnClickListener {

    final AddEmailActivity  activity;

    AddEmailBackListener(AddEmailActivity addEmailActivity_) {
        this.activity = addEmailActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
