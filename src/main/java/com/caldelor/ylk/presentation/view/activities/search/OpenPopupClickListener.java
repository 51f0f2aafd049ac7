/*
 * Handles clicks on the mode label by showing or hiding the goods/shop popup through showPopup.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.view.View;

class OpenPopupClickListener implements View.OnClickListener {

    final SearchActivity_ activity;

    OpenPopupClickListener(SearchActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup();
    }
}
