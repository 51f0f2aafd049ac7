/*
 * Shows the server's reply to an SMS code request as a toast.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.ToastUtil;

class SmsCodeResponseListener
    implements Response.Listener
{
    final ForgotPasswordActivity activity;

    SmsCodeResponseListener(ForgotPasswordActivity forgotPasswordActivity)
    {
        activity = forgotPasswordActivity;
    }

    public void onResponse(Object obj)
    {
        // The listener is raw, so the reply arrives as Object and is cast here; a reply of any
        // other type throws ClassCastException.
        handleResponse((ResponseText)obj);
    }

    public void handleResponse(ResponseText responseText)
    {
        // Both branches toast getDetail() with the same call, so success and failure differ to the
        // user only in the text.
        if (responseText.isSuccess())
        {
            String detail = responseText.getDetail();
            ToastUtil.showToast(ZnkeApplication.getInstance(), detail);
        }
        else
        {
            ToastUtil.showToast(ZnkeApplication.getInstance(), responseText.getDetail());
        }
    }
}
