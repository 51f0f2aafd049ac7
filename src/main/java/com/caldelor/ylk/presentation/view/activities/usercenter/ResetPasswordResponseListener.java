package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

/**
 * Handles the password change reply. The loading dialog is dismissed on both outcomes.
 */
class ResetPasswordResponseListener
    implements Response.Listener
{
    final ForgotPasswordActivity activity;

    ResetPasswordResponseListener(ForgotPasswordActivity forgotPasswordActivity)
    {
        activity = forgotPasswordActivity;
    }

    public void onResponse(Object obj)
    {
        handleResponse((ResponseText)obj);
    }

    public void handleResponse(ResponseText responseText)
    {
        // Only success finishes the activity. On failure it stays open and shows the server's
        // detail as a toast, so the user can try again.
        if (responseText.isSuccess())
        {
            activity.loadingDialog.dismiss();
            String detail = responseText.getDetail();
            LogUtil.logMessage(ForgotPasswordActivity.logTag, (new StringBuilder("返回了 = ")).append(detail).toString());
            ToastUtil.showToast(ZnkeApplication.getInstance(), detail);
            activity.finish();
        }
        else
        {
            activity.loadingDialog.dismiss();
            String detail = responseText.getDetail();
            LogUtil.logMessage(ForgotPasswordActivity.logTag, (new StringBuilder("返回了 = ")).append(detail).toString());
            ToastUtil.showToast(ZnkeApplication.getInstance(), detail);
        }
    }
}
