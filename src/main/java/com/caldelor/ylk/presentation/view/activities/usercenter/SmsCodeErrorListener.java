/*
 * Volley error callback for the SMS code request on the forgot-password screen. It only logs
 * "onErrorResponse = " followed by the error message, which reads "onErrorResponse = null" when
 * the error has no message.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class SmsCodeErrorListener
    implements Response.ErrorListener
{
    final ForgotPasswordActivity activity;

    SmsCodeErrorListener(ForgotPasswordActivity forgotPasswordActivity)
    {
        activity = forgotPasswordActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        LogUtil.logMessage(ForgotPasswordActivity.logTag, (new StringBuilder("onErrorResponse = ")).append(volleyError.getMessage()).toString());
    }
}
