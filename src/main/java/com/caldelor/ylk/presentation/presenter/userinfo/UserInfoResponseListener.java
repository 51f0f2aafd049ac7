/*
 * Handles the profile-load reply. Success passes the returned profile to the view and logs its id.
 * Any failure logs the detail and code and calls the view's onError with null.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.UserInfoResponseDto;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;

class UserInfoResponseListener implements Response.Listener {
    final UserInfoPresenterImpl presenter;

    UserInfoResponseListener(UserInfoPresenterImpl userInfoPresenter) {
        presenter = userInfoPresenter;
    }

    @Override
    public void onResponse(Object response) {
        ObjectResult<UserInfoResponseDto> result = (ObjectResult<UserInfoResponseDto>) response;
        handleResponse(result);
    }


    public void handleResponse(ObjectResult<UserInfoResponseDto> response) {
        if (response.isSuccess()) {
            UserInfoResponseDto dto = response.getData();
            presenter.view.onUserInfo(dto);
            LogUtil.debug(presenter.TAG, "返回" + dto.getId());
        } else {
            if ("300010".equals(response.getMessage())) { // 要求用户重新登录
                LoginUtil.clearLoginInfo(presenter.context);
                LoginActivity_.newIntentBuilder(presenter.context).startForResult(107);
            }
            // The two code checks are independent: 300010 also redirects to login and 300009 also
            // shows loading. In either case the onError call below still runs, so the view gets
            // both calls.
            if ("300009".equals(response.getMessage())) {
                presenter.view.showLoading();
            }
            // onError must accept a null error here, unlike the network-failure path, which passes
            // the VolleyError.
            presenter.view.onError(null);
            LogUtil.debug(presenter.TAG, "返回错误信息" + response.getDetail());
            LogUtil.debug(presenter.TAG, "返回错误码" + response.getMessage());
        }
    }
}
