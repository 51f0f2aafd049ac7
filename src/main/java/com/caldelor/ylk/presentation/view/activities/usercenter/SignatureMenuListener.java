/*
 * Save-menu handler for SignatureEditActivity. It trims the input, stores it in the activity's
 * newSignature and submits only if the text is non-empty and at most 30 characters long. Otherwise
 * it shows a toast and sends nothing. It returns true for every item.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.ToastUtil;

class SignatureMenuListener implements Toolbar.OnMenuItemClickListener {
    final SignatureEditActivity activity;

    SignatureMenuListener(SignatureEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.address_save) {
            // Trimming first means whitespace-only input counts as empty.
            activity.newSignature = activity.signatureInput.getText().toString().trim();
            if (TextUtils.isEmpty(activity.newSignature)) {
                ToastUtil.showToast(ZnkeApplication.getInstance(),
                        "个人签名不能为空");
            } else if (activity.newSignature.length() > 30) {
                ToastUtil.showToast(ZnkeApplication.getInstance(),
                        "个人签名需在30字以内");
            } else {
                activity.submitSignature();
            }
        }

        return true;
    }
}
