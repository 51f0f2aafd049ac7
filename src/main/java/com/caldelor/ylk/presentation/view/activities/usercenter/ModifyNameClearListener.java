/*
 * Click handler that empties the nickname field of the given ModifyNameActivity_ by calling its
 * clearInput method.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ModifyNameClearListener implements View.OnClickListener {
    final ModifyNameActivity_ activity;

    ModifyNameClearListener(ModifyNameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearInput();
    }
}
