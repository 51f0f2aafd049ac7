/*
 * Handles the server reply to a request made from MyModifyAddressActivity. On success it toasts
 * the detail text and closes the activity. On one specific failure code it clears the saved login
 * and opens the login screen. On any other failure it only toasts and logs the detail. onResponse
 * casts the raw Volley payload and hands it to handleResult, which does the branching.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;
import com.caldelor.ylk.util.ToastUtil;

class AccountResponseListener implements Response.Listener {
    final MyModifyAddressActivity activity;

    AccountResponseListener(MyModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes the request was built to deliver a ResponseText; any other payload type
        // throws ClassCastException here.
        ResponseText response = (ResponseText) o;
        handleResult(response);
    }

    public void handleResult(ResponseText response) {
        if (response.isSuccess()) {
            String message = response.getDetail();
            LogUtil.debug(MyModifyAddressActivity.TAG, "成功=" + message);
            ToastUtil.showToast(ZnkeApplication.getInstance(),
                    message);
            // The activity is closed only on success, so after a failure the user stays on the
            // form with the toast.
            activity.finish();
        } else {
            // Putting the literal on the left means a null message does not throw; it falls
            // through to the generic toast branch.
            if ("300010".equals(response.getMessage())) {
                // The login data is cleared before the login screen starts; this activity is not
                // finished, so it remains underneath.
                LoginUtil.clearLoginInfo(activity);
                LoginActivity_.newIntentBuilder(activity).start();
            } else {
                String message = response.getDetail();
                ToastUtil.showToast(ZnkeApplication.getInstance(),
                        message);
                LogUtil.debug(MyModifyAddressActivity.TAG, "返回了 = " + message);
            }
        }
    }
}
