/*
 * Closes the panorama screen by finishing its PanoramaActivity on any click.
 */
package com.caldelor.ylk.baidu;

import android.view.View;

class PanoramaCloseListener implements View.OnClickListener {
    final PanoramaActivity activity;

    PanoramaCloseListener(PanoramaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p) {
        activity.finish();
    }
}
