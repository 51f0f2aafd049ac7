/*
 * Negative-button handler of the unfollow-goods dialog; it does nothing, so the button only closes
 * the dialog and the goods stay followed.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.DialogInterface;

class AttentionGoodsCancelDismissListener implements DialogInterface.OnClickListener {
    final AttentionGoodsLongClickListener parentListener;

    AttentionGoodsCancelDismissListener(AttentionGoodsLongClickListener parentListener) {
        this.parentListener=parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
