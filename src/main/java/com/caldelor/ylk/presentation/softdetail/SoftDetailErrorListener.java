/*
 * Volley error listener for the app detail request. It only forwards the error to the view's
 * onSoftError, with no logging.
 */
package com.caldelor.ylk.presentation.softdetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SoftDetailErrorListener implements Response.ErrorListener {
    final SoftDetailPresenter presenter;
    SoftDetailErrorListener(SoftDetailPresenter presenter) {this.presenter = presenter;}
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.view.onSoftError(volleyError);
    }
}
