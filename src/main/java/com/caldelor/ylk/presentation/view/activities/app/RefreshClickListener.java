/*
 * Click listener that calls AppDetailActivity.share for any click, whatever view it is attached
 * to.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final AppDetailActivity activity;

    RefreshClickListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.share();
    }


}
