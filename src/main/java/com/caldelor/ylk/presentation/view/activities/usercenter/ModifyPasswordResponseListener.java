/*
 * Handles the server's reply to a password change, choosing among success, a forced re-login and
 * any other failure.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;
import com.caldelor.ylk.util.ToastUtil;

class ModifyPasswordResponseListener implements Response.Listener<ResponseText>{
    final ModifyPasswordActivity activity;

    ModifyPasswordResponseListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseText response) {
        // Success is checked first, so the "300010" message is only examined on a failed reply.
        if (response.isSuccess()) {
            String mes = response.getDetail();
            ToastUtil.showToast(ZnkeApplication.getInstance(), mes, Toast.LENGTH_SHORT);
            LogUtil.info(ModifyPasswordActivity.TAG, "返回了 = "+mes);
            activity.finish();
        } else if ("300010".equals(response.getMessage())) {
            LoginUtil.clearLogin(activity);
            LoginActivity_.newIntentBuilder(activity).start();
        } else {
            String mes = response.getDetail();
            LogUtil.info(ModifyPasswordActivity.TAG, "返回了 = "+mes);
            // Any other failure shows the detail text through ToastUtil's overload that takes no
            // duration.
            ToastUtil.showToast(ZnkeApplication.getInstance(), mes);
        }
    }
}
