/*
 * Field bag caching one good_item row's child views, stored as the row tag by
 * GoodListSimpleAdapter.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class GoodListSimpleViewHolder {
    NetworkImageView image;
    TextView name;
    TextView price;
    TextView sales;
    TextView  praise;
    TextView badge;
}
