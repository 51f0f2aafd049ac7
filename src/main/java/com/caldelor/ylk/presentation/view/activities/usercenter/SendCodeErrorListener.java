/*
 * Logs the message of a failed send-code request under ForgotPasswordActivity's log tag and
 * changes nothing on screen.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class SendCodeErrorListener implements Response.ErrorListener
{
    final ForgotPasswordActivity host;

    SendCodeErrorListener(ForgotPasswordActivity forgotpasswordactivity)
    {
        host = forgotpasswordactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        // Throwable.getMessage can return null, and StringBuilder then appends the text null.
        LogUtil.log(ForgotPasswordActivity.logTag, (new StringBuilder()).append("onErrorResponse = ").append(volleyerror.getMessage()).toString());
    }
}
