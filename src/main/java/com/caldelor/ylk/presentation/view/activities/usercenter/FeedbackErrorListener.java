/*
 * Volley error callback for feedback submission. It shows a network-error toast and logs the error
 * message under FeedbackActivity's tag, leaving the screen open for another try.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

/**
 * 处理意见反馈界面请求服务器失败的回调
 *
 */
class FeedbackErrorListener implements Response.ErrorListener {

    final FeedbackActivity activity;

    FeedbackErrorListener(FeedbackActivity feedbackActivity_) {
        this.activity = feedbackActivity_;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showToast(ZnkeApplication.getInstance(), "网络异常，请稍候重试...", Toast.LENGTH_SHORT);
        // If getMessage returns null, string concatenation logs the text "null" instead of
        // failing.
        LogUtil.logError(FeedbackActivity.logTag, "onErrorResponse = " + error.getMessage());
    }
}
