/*
 * Toolbar navigation listener that closes AppUninstallActivity with finish when the navigation
 * icon is tapped.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {

    final AppUninstallActivity activity;

    ToolbarBackListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
