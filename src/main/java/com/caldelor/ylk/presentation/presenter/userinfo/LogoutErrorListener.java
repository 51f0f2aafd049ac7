/*
 * On a failed logout request, asks the presenter's view to offer a retry and logs the message;
 * only the UserInfoCallback constructor sets view.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class LogoutErrorListener implements Response.ErrorListener {
    final UserInfoPresenterImpl presenter;

    LogoutErrorListener(UserInfoPresenterImpl userInfoPresenter) {
        presenter = userInfoPresenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onRetry();
        LogUtil.debug(presenter.TAG, "onErrorResponse = " + error.getMessage());
    }
}
