/*
 * Applies the refund type picked in RefundApplyActivity's type dialog, writing the label into
 * typeText and the code into typeCode: position 0 gives code 1 and position 1 gives code 2.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.DialogInterface;

class RefundTypeDialogListener implements DialogInterface.OnClickListener {


    final RefundApplyActivity activity;

    RefundTypeDialogListener(RefundApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.typeText.setText("仅退款");
            activity.typeCode = "1";
        } else if (which == 1) {
            activity.typeText.setText("退货退款");
            activity.typeCode = "2";
        }
    }
}
