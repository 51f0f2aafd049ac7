/*
 * Handles the login reply from Volley; onResponse only forwards to handleResponse. Both branches
 * dismiss LoginActivity's loading dialog if it is showing. On success, the data is saved through
 * saveLoginInfo, redirectUrl is returned as "extra_url" with RESULT_OK, and the activity finishes.
 * On failure, the server's detail text is toasted and the screen stays open.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.LoginResponceDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class LoginResponseListener implements Response.Listener<ObjectResult<LoginResponceDto>> {
    final LoginActivity activity;

    LoginResponseListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onResponse(ObjectResult<LoginResponceDto> loginResponceDtoObjectResult) {
        handleResponse(loginResponceDtoObjectResult);
    }


    public void handleResponse(ObjectResult<LoginResponceDto> result) {

        if (result.isSuccess()) {

            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }

            LoginResponceDto data = result.getData();

            //保存登陆信息
            activity.saveLoginInfo(data);
            String message = result.getDetail();


            //显示Toast
            ToastUtil.showToast(ZnkeApplication.getInstance(), "登录成功");


            // finish does not end this method, so the log line below still runs after the result
            // is set.
            Intent returnItent = new Intent();
            returnItent.putExtra("extra_url", activity.redirectUrl);
            activity.setResult(Activity.RESULT_OK, returnItent);
            activity.finish();

            LogUtil.logInfo(LoginActivity.TAG, "返回了 = " + message);

        } else {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            String message = result.getDetail();
            // The typed username and password are kept, so the user can correct them and try
            // again.
            ToastUtil.showToast(ZnkeApplication.getInstance(), message);
            LogUtil.logInfo(LoginActivity.TAG, "返回了 = " + message);
        }

    }
}
