/*
 * Handles the feedback toolbar's publish item; every click is reported as handled.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.caldelor.ylk.R;

/**
 * 意见反馈界面标题栏菜单的点击事件
 *
 */
class FeedbackMenuListener implements Toolbar.OnMenuItemClickListener {

    final FeedbackActivity activity;

    FeedbackMenuListener(FeedbackActivity feedbackActivity_) {
        this.activity = feedbackActivity_;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_publish) {
            // Validation must run first because it fills the content field that submitFeedback
            // sends.
            if (activity.validateInput()) {
                activity.submitFeedback();
            }
        }

        return true;
    }
}
