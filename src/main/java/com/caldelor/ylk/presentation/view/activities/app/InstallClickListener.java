/*
 * Sends a click on any view to the activity's installSelected. Which view was clicked is ignored.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.view.View;

class InstallClickListener implements View.OnClickListener {

    final AppMustActivity_ activity;

    InstallClickListener(AppMustActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.installSelected();
    }
}
