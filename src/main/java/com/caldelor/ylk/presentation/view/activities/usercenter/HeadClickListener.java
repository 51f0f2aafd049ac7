/*
 * Click handler that forwards the tapped view to phoneClick, which opens the avatar source dialog.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class HeadClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    HeadClickListener(PersonalDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneClick(v);
    }
}
