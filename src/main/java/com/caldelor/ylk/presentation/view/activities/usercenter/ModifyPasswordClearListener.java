/*
 * Click handler that empties only the confirm-password field of the given ModifyPasswordActivity_,
 * leaving the old and new fields untouched.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ModifyPasswordClearListener implements View.OnClickListener{
    final ModifyPasswordActivity_ activity;

    ModifyPasswordClearListener(ModifyPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearConfirmInput();
    }
}
