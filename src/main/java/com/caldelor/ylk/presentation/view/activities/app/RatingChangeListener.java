/*
 * Stores the rating bar's value in the activity's score, truncated to int, so 3.5 becomes 3.
 * Whether the change came from the user is ignored.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.widget.RatingBar;

class RatingChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {

    final AppDetailActivity activity;

    RatingChangeListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        activity.score = (int) v;
    }
}
