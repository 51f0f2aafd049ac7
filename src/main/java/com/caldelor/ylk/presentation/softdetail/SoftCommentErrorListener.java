/*
 * Volley error listener for an app's comment page request. It forwards the error to the view's
 * onCommentError, then logs its message.
 */
package com.caldelor.ylk.presentation.softdetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class SoftCommentErrorListener implements Response.ErrorListener {
    final SoftDetailPresenter presenter;
    SoftCommentErrorListener(SoftDetailPresenter presenter) {this.presenter = presenter;}
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.view.onCommentError(volleyError);
        LogUtil.log(presenter.TAG, "onErrorResponse = " + volleyError.getMessage());
    }
}
