/*
 * Retry button handler for followed shops; it calls reloadMerchants on the
 * AttentionMerchantFragment_ instance.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

class AttentionMerchantRetryClickListener implements View.OnClickListener {
    final AttentionMerchantFragment_ fragment;

    AttentionMerchantRetryClickListener(AttentionMerchantFragment_ fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.reloadMerchants();
    }
}
