/*
 * Opens the goods detail web page for a tapped item in the shop page's goods list.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;
import com.caldelor.ylk.presentation.view.adapter.GoodItemClickListener;

class ShopPageItemClickListener implements GoodItemClickListener {
    final ShopPageFragment fragment;

    ShopPageItemClickListener(ShopPageFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Unlike the ListView handlers, this one uses the position directly as the goodsList
        // index, so position 0 opens the first item; the fashion id is appended to detailUrlPrefix
        // and also passed on its own.
        DetailWebActivity_.intent(fragment.getActivity()).
                url(fragment.detailUrlPrefix+fragment.goodsList.get(position).getFashionId())
                .fashionId(fragment.goodsList.get(position).getFashionId()).start();
    }
}
