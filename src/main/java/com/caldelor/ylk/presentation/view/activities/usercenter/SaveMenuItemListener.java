/*
 * Toolbar menu handler for MyModifyAddressActivity. Only the action_publish item triggers
 * validateAndSave, passing the activity's current isDefault flag. Every click, on any item, is
 * reported as handled by returning true.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.caldelor.ylk.R;

class SaveMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final MyModifyAddressActivity activity;

    SaveMenuItemListener(MyModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_publish) {
            activity.validateAndSave(activity.isDefault);
        }
        return true;
    }
}
