/*
 * Click listener that calls onCommentAdded on AppDetailActivity_ for any click, whatever view it
 * came from.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.view.View;

class DetailOpenClickListener implements View.OnClickListener {

    final AppDetailActivity_ activity;

    DetailOpenClickListener(AppDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCommentAdded();
    }


}
