/*
 * Click listener that calls reload on AppDetailActivity_, whatever view was clicked.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {

    final AppDetailActivity_ activity;

    DetailActionClickListener(AppDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reload();
    }


}
