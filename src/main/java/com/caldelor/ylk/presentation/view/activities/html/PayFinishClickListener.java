/*
 * Toolbar navigation handler that finishes the payment screen directly, ignoring WebView history.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class PayFinishClickListener implements View.OnClickListener {
    final PayBaseHtmlActivity activity;

    PayFinishClickListener(PayBaseHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View varArg) {
        activity.finish();
    }

}
