/*
 * Volley error callback for the code verification request on the forgot-password screen. It only
 * logs "onErrorResponse = " and the error message, and no view changes, so the user stays on the
 * current step.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class VerifyCodeErrorListener
    implements Response.ErrorListener
{
    final ForgotPasswordActivity activity;

    VerifyCodeErrorListener(ForgotPasswordActivity forgotPasswordActivity)
    {
        activity = forgotPasswordActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        LogUtil.logMessage(ForgotPasswordActivity.logTag, (new StringBuilder("onErrorResponse = ")).append(volleyError.getMessage()).toString());
    }
}
