/*
 * Handles the avatar upload reply. On success it hands the returned text to the avatar callback;
 * on failure it logs the server's code, and code 300010 also clears the stored login and opens the
 * login screen.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;

class AvatarResponseListener implements Response.Listener {
    final UserInfoPresenterImpl presenter;

    AvatarResponseListener(UserInfoPresenterImpl userInfoPresenter) {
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
            presenter.avatarView.onUploadSuccess(response.getText());
            LogUtil.debug(presenter.TAG, "上传成功了，返回了 = " + dto);
        } else {
            // The callback is not told of this failure. The login screen is started for result
            // with request code 107, the same code the other user-info listeners use.
            if("300010".equals(response.getMessage())) {  //重新登陆
                LoginUtil.clearLoginInfo(presenter.context);
                LoginActivity_.newIntentBuilder(presenter.context).startForResult(107);
            }
            String code = response.getMessage();
            LogUtil.debug(presenter.TAG, "code--->" + code);
        }
    }
}
