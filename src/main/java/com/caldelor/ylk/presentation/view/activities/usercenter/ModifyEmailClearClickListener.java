/*
 * Click handler that calls clearEmailInput on the ModifyEmailActivity_ instance given to its
 * constructor, emptying the email field.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ModifyEmailClearClickListener implements View.OnClickListener {
    final ModifyEmailActivity_ activity;

    ModifyEmailClearClickListener(ModifyEmailActivity_ modifyEmailActivity) {
        activity = modifyEmailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.clearEmailInput();
    }
}
