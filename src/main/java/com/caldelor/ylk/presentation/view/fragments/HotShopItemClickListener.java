/*
 * Opens the goods detail web page for a tapped row of the hot-goods list, building the address
 * from the fragment's detail prefix and the item's fashion id.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;

class HotShopItemClickListener implements AdapterView.OnItemClickListener {
    final HotShopFragment fragment;

    HotShopItemClickListener(HotShopFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Footer rows are skipped: with one header, ten goods and one footer, getCount() is 12, so
        // positions below 11 open goods.get(position-1) and the footer at 11 does nothing.
        if (position<fragment.listView.getCount()-fragment.listView.getFooterViewsCount()){
            DetailWebActivity_.intent(fragment.getActivity())
                    .url(fragment.detailUrlPrefix+fragment.goods.get(position-1).getFashionId())
                    .fashionId(fragment.goods.get(position - 1).getFashionId()).start();
        }
    }
}
