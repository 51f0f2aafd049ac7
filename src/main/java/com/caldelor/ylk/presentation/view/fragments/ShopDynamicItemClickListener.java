/*
 * Opens the detail web page for a tapped shop-news row, built from a fixed site address, the
 * fragment's detailPath and the entry's id.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;

class ShopDynamicItemClickListener implements AdapterView.OnItemClickListener {
    final ShopDynamicFragment fragment;

    ShopDynamicItemClickListener(ShopDynamicFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // isRealItem filters out rows that are not data; the index subtracts the actual header
        // count, so with one header position 1 opens dynamicList.get(0).
        if(fragment.isRealItem(position)){
            DetailWebActivity_.intent(fragment.getActivity())
                    .url("http://mall.example"+fragment.detailPath+fragment.dynamicList.get(position-fragment.listView.getHeaderViewsCount()).getId())
                    .fashionId("").start();
        }
    }
}
