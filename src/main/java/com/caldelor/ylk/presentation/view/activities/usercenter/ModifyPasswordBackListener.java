/*
 * Toolbar navigation handler for ModifyPasswordActivity: it closes the screen, dropping whatever
 * was typed, and sends no request.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ModifyPasswordBackListener implements View.OnClickListener {
    final ModifyPasswordActivity activity;

    ModifyPasswordBackListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
