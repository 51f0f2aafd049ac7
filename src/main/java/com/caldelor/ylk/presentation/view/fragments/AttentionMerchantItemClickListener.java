/*
 * Opens the shop home screen for a tapped followed-shop row through the intent builder of
 * ShopHomeActivity_.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.caldelor.ylk.presentation.view.activities.merchant.ShopHomeActivity_;

class AttentionMerchantItemClickListener implements AdapterView.OnItemClickListener {
    final AttentionMerchantFragment fragment;

    AttentionMerchantItemClickListener(AttentionMerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of the merchants list, so position 1 opens the shop whose id
        // comes from merchants.get(0).
        ShopHomeActivity_.intentBuilder(fragment.getActivity())
                .shopId(fragment.merchants.get(position - 1).getId()).start();
    }
}
