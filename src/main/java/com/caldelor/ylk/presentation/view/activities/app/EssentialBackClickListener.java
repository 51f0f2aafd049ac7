/*
 * Toolbar navigation listener that closes EssentialSoftActivity with finish on any click.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.view.View;

class EssentialBackClickListener implements View.OnClickListener {

    final EssentialSoftActivity activity;

    EssentialBackClickListener(EssentialSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }


}
