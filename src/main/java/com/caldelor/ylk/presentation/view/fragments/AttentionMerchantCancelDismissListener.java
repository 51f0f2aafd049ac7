/*
 * Negative-button handler of the unfollow-shop dialog; it does nothing, so the dialog just closes
 * and the shop stays followed.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.DialogInterface;

class AttentionMerchantCancelDismissListener implements DialogInterface.OnClickListener {
    final AttentionMerchantFragment fragment;

    AttentionMerchantCancelDismissListener(AttentionMerchantFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
