/*
 * Save-menu handler for ModifyPasswordActivity: it copies the trimmed old, new and confirm inputs
 * into the activity's fields, then calls validateAndSubmit, so whitespace-only input counts as
 * empty.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.caldelor.ylk.R;

class ModifyPasswordMenuListener implements Toolbar.OnMenuItemClickListener{
    final ModifyPasswordActivity activity;

    ModifyPasswordMenuListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_publish) {
            activity.oldPassword = activity.oldPasswordInput.getText().toString().trim();
            activity.newPassword = activity.newPasswordInput.getText().toString().trim();
            activity.confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
            activity.validateAndSubmit();
        }
        // True is returned for every item, so each click counts as handled.
        return true;
    }
}
