/*
 * Closes the activity from the toolbar's back arrow without stepping back through the WebView
 * history, the same as PlainWebActivity.onBackPressed.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class PlainNavClickListener implements View.OnClickListener {
    final PlainWebActivity activity;

    PlainNavClickListener(PlainWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
