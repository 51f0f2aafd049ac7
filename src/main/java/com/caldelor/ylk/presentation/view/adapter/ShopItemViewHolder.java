/*
 * Caches the child views of one list_item_shop row, so ShopListAdapter can rebind a recycled row
 * without looking each child up again.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 商店项显示ViewHolder
 */
class ShopItemViewHolder
{
    NetworkImageView thumbnail;
    TextView distance;
    TextView shopName;
    RatingBar rating;
    TextView business;

}
