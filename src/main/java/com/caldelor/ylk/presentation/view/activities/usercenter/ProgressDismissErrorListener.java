/*
 * Volley error handler for UserCenterActivity requests: on any error it first dismisses the shared
 * loading dialog, then shows a short network-error toast.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.ToastUtil;

class ProgressDismissErrorListener implements Response.ErrorListener{
    final UserCenterActivity activity;

    ProgressDismissErrorListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(ZnkeApplication.getInstance(), "网络出现异常!", Toast.LENGTH_SHORT);
    }
}
