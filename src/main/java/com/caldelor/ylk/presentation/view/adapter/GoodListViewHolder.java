/*
 * Caches the child views of one good_item row for ShopGoodListAdapter, which fills these fields
 * after construction and stores the holder as the row's tag.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class GoodListViewHolder {
    final ShopGoodListAdapter adapter;

    NetworkImageView image;
    TextView  name;
    TextView  price;
    TextView  praiseRate;
    TextView  commentCount;
    TextView  badge;

    public GoodListViewHolder(ShopGoodListAdapter adapter) {
        this.adapter = adapter;
    }
}
