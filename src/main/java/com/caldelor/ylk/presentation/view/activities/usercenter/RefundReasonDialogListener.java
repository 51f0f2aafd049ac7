/*
 * Applies the reason picked in RefundApplyActivity's reason dialog. The item position sets both
 * the label shown in reasonText and the code sent with the refund; each code is the position plus
 * one.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.DialogInterface;

class RefundReasonDialogListener implements DialogInterface.OnClickListener {


    final RefundApplyActivity activity;

    RefundReasonDialogListener(RefundApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For example, position 2 shows its label and sets reasonCode to 3; a position outside 0
        // to 4 changes nothing.
        if (which == 0) {
            activity.reasonText.setText("收到商品破损");
            activity.reasonCode = "1";
        } else if (which == 1) {
            activity.reasonText.setText("商品错发");
            activity.reasonCode = "2";
        } else if (which == 2) {
            activity.reasonText.setText("未按约定时间发货");
            activity.reasonCode = "3";
        } else if (which == 3) {
            activity.reasonText.setText("收到假货");
            activity.reasonCode = "4";
        } else if (which == 4) {
            activity.reasonText.setText("商品质量问题");
            activity.reasonCode = "5";
        }
    }
}
