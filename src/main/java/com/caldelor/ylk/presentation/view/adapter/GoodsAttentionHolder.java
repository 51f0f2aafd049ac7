/*
 * Holds the image, title and price views of one goods row so getView skips repeated lookups.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class GoodsAttentionHolder{
    NetworkImageView image;
    TextView title;
    TextView price;
}
