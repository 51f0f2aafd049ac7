/*
 * On a failed profile request, logs the message and passes the error to the view's onError;
 * UserInfoResponseListener calls the same method with null for server-side failures.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class UserInfoErrorListener implements Response.ErrorListener {
    final UserInfoPresenterImpl presenter;

    UserInfoErrorListener(UserInfoPresenterImpl userInfoPresenter) {
        presenter = userInfoPresenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.debug(presenter.TAG, "onErrorResponse = " + error.getMessage());
        presenter.view.onError(error);
    }
}
