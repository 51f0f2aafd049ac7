/*
 * Toolbar navigation handler for ReceiptAddressListActivity; it finishes the address list screen
 * without touching the loaded addresses.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ReceiptAddressBackListener implements View.OnClickListener {
    final ReceiptAddressListActivity activity;

    ReceiptAddressBackListener(ReceiptAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
