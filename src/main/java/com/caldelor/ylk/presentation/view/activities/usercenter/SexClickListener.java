/*
 * Click handler that forwards every tap to openSex on the activity, ignoring which view was
 * tapped.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class SexClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    SexClickListener(PersonalDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSex();
    }
}
