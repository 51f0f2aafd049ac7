/*
 * Click listener that closes AppDetailActivity with finish for any click on the view it is
 * attached to.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final AppDetailActivity activity;

    FinishClickListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }


}
