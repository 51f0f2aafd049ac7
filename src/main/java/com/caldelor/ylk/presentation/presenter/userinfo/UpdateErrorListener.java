/*
 * On a failed profile-update request, logs the message and passes the error to the update
 * callback. Only the presenter's UpdateResultListener constructor sets that callback.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class UpdateErrorListener implements Response.ErrorListener {
    final UserInfoPresenterImpl presenter;

    UpdateErrorListener(UserInfoPresenterImpl userInfoPresenter) {
        presenter = userInfoPresenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.debug(presenter.TAG, "onErrorResponse = " + error.getMessage());
        presenter.updateView.onUpdateFailed(error);
    }
}
