/*
 * Retry button handler for the hot-goods list; it calls reload on the HotShopFragment_ instance.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

class HotShopRetryClickListener implements View.OnClickListener {
    final HotShopFragment_ fragment;

    HotShopRetryClickListener(HotShopFragment_ fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.reload();
    }
}
