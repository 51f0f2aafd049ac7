/*
 * Retry-button handler for FirmOrderHtmlActivity_ that calls retryLoad, inherited from
 * PlainWebActivity.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class FirmOrderReloadClickListener implements View.OnClickListener {
    final FirmOrderHtmlActivity_ activity;

    FirmOrderReloadClickListener(FirmOrderHtmlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View varArg) {
        activity.retryLoad();
    }

}
