/*
 * Toolbar back handler for HelpCenterActivity that mirrors onBackPressed. It steps back in WebView
 * history when possible and otherwise finishes the activity.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class HelpCenterBackClickListener implements View.OnClickListener {
    final HelpCenterActivity helpActivity;

    HelpCenterBackClickListener(HelpCenterActivity helpCenterActivity) {
        helpActivity = helpCenterActivity;
    }

    @Override
    public void onClick(View view) {
        if (helpActivity.webView.canGoBack()) {
            helpActivity.webView.goBack();
        } else {
            helpActivity.finish();
        }
    }
}
