/*
 * Caches the child views of one list_item_good row, so GoodListAdapter can rebind a recycled row
 * without looking each child up again.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 商品项显示ViewHolder
 */
class GoodItemViewHolder
{
    NetworkImageView thumbnail;
    TextView name;
    TextView price;
    TextView rating;
    TextView sales;
    TextView distance;
}
