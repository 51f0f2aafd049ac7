/*
 * Click listener that opens the search screen through AppUninstallActivity_.openSearch for any
 * click.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final AppUninstallActivity_ activity;

    SearchClickListener(AppUninstallActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSearch();
    }
}
