/*
 * Handles a failed update-check request by logging the Volley error message only. No message
 * reaches the presenter's handler, so nothing is shown to the user.
 */
package com.caldelor.ylk.presentation.appsetup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.Logger;

class UpdateErrorListener implements Response.ErrorListener {
    final UpdateCheckTask task;

    UpdateErrorListener(UpdateCheckTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log(AppSetupPresenter.TAG, "onErrorResponse = " + volleyError.getMessage());

    }
}
