/*
 * Handles a failed city-code lookup by writing a debug log under the presenter's tag; nothing is
 * stored and the view is not told.
 */
package com.caldelor.ylk.presentation.presenter.city;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class CityCodeErrorListener implements Response.ErrorListener {
    final CityPresenterImpl presenter;

    CityCodeErrorListener(CityPresenterImpl cityPresenter) {
        presenter = cityPresenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.debug(presenter.TAG,"城市code onErrorResponse");
    }
}
