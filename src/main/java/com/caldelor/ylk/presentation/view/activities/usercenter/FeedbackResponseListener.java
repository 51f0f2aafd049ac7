/*
 * Handles a Volley reply to feedback submission. A success result shows a toast and closes the
 * screen. The message "300010" clears stored login data and opens login for a result. Any other
 * reply shows a failure toast.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LoginUtil;
import com.caldelor.ylk.util.ToastUtil;

/**
 * 处理意见反馈界面请求服务器成功的回调
 *
 */
class FeedbackResponseListener implements Response.Listener {

    final FeedbackActivity activity;

    FeedbackResponseListener(FeedbackActivity feedbackActivity_) {
        this.activity = feedbackActivity_;
    }

    @Override
    public void onResponse(Object response) {
        // The raw listener receives Object, so a reply that is not a ResponseText throws
        // ClassCastException here.
        handleResponse((ResponseText) response);
    }

    public void handleResponse(ResponseText data) {
        if (data.isSuccess()) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "提交成功");
            activity.finish();
        } else {
            // 登录失效时清除登录信息并重新登录
            if ("300010".equals(data.getMessage()) &&
                    "300010".equals(data.getMessage())) {
                LoginUtil.clearLoginInfo(activity);
                // FeedbackActivity.onActivityResult checks request code 107 when login returns
                // without RESULT_OK.
                LoginActivity_.newIntentBuilder(activity).startForResult(107);
            } else {
                ToastUtil.showToast(ZnkeApplication.getInstance(), "提交失败");
            }
        }
    }
}
