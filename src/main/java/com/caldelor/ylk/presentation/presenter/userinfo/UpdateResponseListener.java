/*
 * Handles the profile-update reply in three ways. Success tells the update callback it succeeded.
 * Code 300010 clears the stored login and opens the login screen for result 107 without telling
 * the callback. Any other failure reports a server error to the callback and logs the detail.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;

class UpdateResponseListener implements Response.Listener {
    final UserInfoPresenterImpl presenter;

    UpdateResponseListener(UserInfoPresenterImpl userInfoPresenter) {
        presenter = userInfoPresenter;
    }

    @Override
    public void onResponse(Object response) {
        ResponseText result = (ResponseText) response;
        handleResponse(result);
    }


    public void handleResponse(ResponseText response) {
        if (response.isSuccess()) {
            String dto = response.getDetail();
            presenter.updateView.onUpdateSucceeded();
            LogUtil.debug(presenter.TAG, "返回了 = " + dto);
        } else {
            // The message field carries the server's status code, which is compared as a string.
            if ("300010".equals(response.getMessage())) { // 要求用户重新登录
                LoginUtil.clearLoginInfo(presenter.context);
                LoginActivity_.newIntentBuilder(presenter.context).startForResult(107);
            }else {
                presenter.updateView.onServerError();
                LogUtil.debug(presenter.TAG, "返回了错误信息 = " + response.getDetail());
            }

        }
    }
}
