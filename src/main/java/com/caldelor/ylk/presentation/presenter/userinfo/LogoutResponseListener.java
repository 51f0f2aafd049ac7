/*
 * Handles the logout reply. Success logs the detail and hides the view's loading indicator.
 * Failure logs the detail and shows a toast asking the user to try again, leaving the loading
 * state as it is.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.util.LogUtil;

class LogoutResponseListener implements Response.Listener {
    final UserInfoPresenterImpl presenter;

    LogoutResponseListener(UserInfoPresenterImpl userInfoPresenter) {
        presenter = userInfoPresenter;
    }

    @Override
    public void onResponse(Object response) {
        ResponseText result = (ResponseText) response;
        handleResponse(result);
    }


    public void handleResponse(ResponseText response) {
        if (response.isSuccess()) {
            LogUtil.debug(presenter.TAG, "返回" + response.getDetail());
            presenter.view.hideLoading();
        } else {
            LogUtil.debug(presenter.TAG, "返回错误信息" + response.getDetail());
            ToastUtil.showToast(presenter.context,"退出登录失败，请重新尝试。");
        }
    }
}
