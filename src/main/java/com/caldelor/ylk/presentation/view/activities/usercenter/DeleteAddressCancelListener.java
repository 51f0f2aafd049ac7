/*
 * Negative-button handler for the delete-address dialog of ReceiptAddressListActivity; it only
 * logs the click, so the address stays and no request is sent.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.DialogInterface;

import com.caldelor.ylk.util.LogUtil;

class DeleteAddressCancelListener implements DialogInterface.OnClickListener{
    final ReceiptAddressListActivity activity;

    DeleteAddressCancelListener(ReceiptAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtil.info(ReceiptAddressListActivity.TAG, "点击了取消按钮");
    }
}
