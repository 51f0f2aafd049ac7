/*
 * Volley error callback for the login request. It logs the error message, dismisses the loading
 * dialog shown by attemptLogin, and shows a long failure toast.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginErrorListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logError(LoginActivity.TAG,"onErrorResponse = "+error.getMessage());

        // The activity stays open, so the user can submit again from the same screen.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        ToastUtil.showToast(ZnkeApplication.getInstance(), "登录失败，请重新登录！", Toast.LENGTH_LONG);

    }
}
