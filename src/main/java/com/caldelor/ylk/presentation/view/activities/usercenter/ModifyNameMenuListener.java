/*
 * Save-menu handler for ModifyNameActivity: it reads and trims the name field and refuses empty
 * input with a toast. Otherwise it stores the text in newNickname and then calls submitNickname,
 * which reads that field.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.ToastUtil;

class ModifyNameMenuListener implements Toolbar.OnMenuItemClickListener {
        final ModifyNameActivity activity;

    ModifyNameMenuListener(ModifyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_publish) {
            activity.newNickname = activity.nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(activity.newNickname)) {
                ToastUtil.showToast(ZnkeApplication.getInstance(), "昵称不能为空");
            } else {
                activity.submitNickname();
            }
        }
        // Every item click is reported as handled, including ids other than the save action.
        return true;
    }
}
