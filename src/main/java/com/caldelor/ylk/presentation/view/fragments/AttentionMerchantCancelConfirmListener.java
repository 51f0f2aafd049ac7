/*
 * Positive-button handler of the unfollow-shop dialog; it asks the presenter to cancel the follow
 * for the chosen shop.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.DialogInterface;

class AttentionMerchantCancelConfirmListener implements DialogInterface.OnClickListener {
    final AttentionMerchantFragment fragment;
    final int position;

    AttentionMerchantCancelConfirmListener(AttentionMerchantFragment fragment, int position) {
        this.fragment=fragment;
        this.position=position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Position 1 maps to merchants.get(0), identified by its id; the shifted index goes in as
        // the last argument, after the fixed type string "1".
        fragment.presenter.cancelShopAttention("1", fragment.merchants.get(position - 1).getId(), position - 1);
    }
}
