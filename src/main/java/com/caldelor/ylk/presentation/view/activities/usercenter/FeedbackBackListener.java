/*
 * Toolbar navigation handler that closes the feedback screen with finish; typed text is not kept.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

/**
 * 意见反馈界面标题栏返回键的点击事件
 *
 */
class FeedbackBackListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackBackListener(FeedbackActivity feedbackActivity_) {
        this.activity = feedbackActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
