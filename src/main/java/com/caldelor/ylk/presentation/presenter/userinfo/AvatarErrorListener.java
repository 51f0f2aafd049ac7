/*
 * On a failed avatar upload request, logs the message and passes the error to the presenter's
 * avatar callback. Only the AvatarUploadCallback constructor sets that callback.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class AvatarErrorListener implements Response.ErrorListener {
    final UserInfoPresenterImpl presenter;

    AvatarErrorListener(UserInfoPresenterImpl userInfoPresenter) {
        presenter = userInfoPresenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.debug(presenter.TAG, "onErrorResponse = " + error.getMessage());
        presenter.avatarView.onUploadError(error);
    }
}
