/*
 * Click handler that forwards every click to reloadPage on the HelpActivity_ instance given to its
 * constructor.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class HelpActivityRetryClickListener implements View.OnClickListener {
    final HelpActivity_ activity;

    HelpActivityRetryClickListener(HelpActivity_ helpCenterActivity) {
        activity = helpCenterActivity;
    }

    @Override
    public void onClick(View view) {
        activity.reloadPage();
    }
}
