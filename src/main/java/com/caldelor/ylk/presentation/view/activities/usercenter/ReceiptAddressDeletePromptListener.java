/*
 * Long-press handler on an address row: it passes the row's position to showDeleteDialog, which
 * asks for confirmation before anything is deleted.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ReceiptAddressDeletePromptListener implements com.caldelor.ylk.presentation.view.adapter.ReceiptAddressLongClickListener{
    final ReceiptAddressListActivity activity;

    ReceiptAddressDeletePromptListener(ReceiptAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        activity.showDeleteDialog(position);
    }
}
