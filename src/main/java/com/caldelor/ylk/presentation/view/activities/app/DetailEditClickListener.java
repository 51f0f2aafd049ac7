/*
 * Click listener that calls submitComment on AppDetailActivity_, whatever view was clicked.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.view.View;

class DetailEditClickListener implements View.OnClickListener {

    final AppDetailActivity_ activity;

    DetailEditClickListener(AppDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitComment();
    }


}
