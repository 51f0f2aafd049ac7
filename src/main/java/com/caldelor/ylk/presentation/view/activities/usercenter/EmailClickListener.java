/*
 * Click handler that forwards every tap to openEmail on the activity, ignoring the tapped view.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class EmailClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    EmailClickListener(PersonalDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmail();
    }
}
