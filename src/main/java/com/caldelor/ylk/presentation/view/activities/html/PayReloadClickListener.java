/*
 * Retry-button handler that calls reloadPage, which checks the network before hiding the error
 * view.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class PayReloadClickListener implements View.OnClickListener {
    final PayHtmlActivity_ activity;

    PayReloadClickListener(PayHtmlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View varArg) {
        activity.reloadPage();
    }

}
