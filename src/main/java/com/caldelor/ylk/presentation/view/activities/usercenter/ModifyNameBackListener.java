/*
 * Toolbar navigation handler for ModifyNameActivity: it closes the screen without saving, so no
 * result is set here.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ModifyNameBackListener implements View.OnClickListener {
    final ModifyNameActivity activity;

    ModifyNameBackListener(ModifyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
