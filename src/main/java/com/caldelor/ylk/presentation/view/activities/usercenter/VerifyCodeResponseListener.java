/*
 * Moves the forgot-password screen to its next step when the verification code is accepted, or
 * shows a fixed toast when it is not.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

import android.widget.Toast;
import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.ToastUtil;

class VerifyCodeResponseListener
    implements Response.Listener
{
    final ForgotPasswordActivity activity;

    VerifyCodeResponseListener(ForgotPasswordActivity forgotPasswordActivity)
    {
        activity = forgotPasswordActivity;
    }

    public void onResponse(Object obj)
    {
        // The listener is raw, so the reply is cast to ResponseText; a reply of another type would
        // throw here.
        handleVerifyResult((ResponseText)obj);
    }

    public void handleVerifyResult(ResponseText responseText)
    {
        if (responseText.isSuccess())
        {
            // On success the hint, the result layout and the confirm button are hidden, and the
            // code step layout, progress layout and verify button are shown.
            activity.hintText.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.GONE);
            activity.confirmButton.setVisibility(View.GONE);
            activity.codeStepLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.verifyButton.setVisibility(View.VISIBLE);
        }
        else
        {
            // On failure every view stays as it was, and a fixed message is shown for the long
            // toast duration.
            ToastUtil.showToast(ZnkeApplication.getInstance(), "\u9A8C\u8BC1\u7801\u9519\u8BEF\uFF01", Toast.LENGTH_LONG);
        }
    }

}
