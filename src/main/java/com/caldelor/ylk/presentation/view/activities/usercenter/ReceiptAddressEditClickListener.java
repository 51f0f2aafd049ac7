/*
 * Tap handler on an address row: it passes the row's position to editAddress, which opens the edit
 * screen filled with that address.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ReceiptAddressEditClickListener implements com.caldelor.ylk.presentation.view.adapter.ReceiptAddressItemClickListener {
    final ReceiptAddressListActivity activity;

    ReceiptAddressEditClickListener(ReceiptAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.editAddress(position);
    }
}
