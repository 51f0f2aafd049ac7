package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class ResetPasswordErrorListener
    implements Response.ErrorListener
{
    final ForgotPasswordActivity activity;

    ResetPasswordErrorListener(ForgotPasswordActivity forgotPasswordActivity)
    {
        activity = forgotPasswordActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        // Dismissed first, so a failed request never leaves the loading dialog on screen. The user
        // then sees a fixed retry message instead of the server's text.
        activity.loadingDialog.dismiss();
        LogUtil.logMessage(ForgotPasswordActivity.logTag, (new StringBuilder("onErrorResponse = ")).append(volleyError.getMessage()).toString());
        ToastUtil.showToast(ZnkeApplication.getInstance(), "修改密码错误，请稍候重试");
    }
}
