/*
 * Retry button handler for the new-goods list; it calls reloadFirstPage on the NewShopFragment_
 * instance.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

class NewShopRetryClickListener implements View.OnClickListener {
    final NewShopFragment_ fragment;

    NewShopRetryClickListener(NewShopFragment_ fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.reloadFirstPage();
    }
}
