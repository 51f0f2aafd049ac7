package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

/**
 * Forwards a click to openNickname on the generated activity.
 */
class NicknameClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    NicknameClickListener(PersonalDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openNickname();
    }
}
