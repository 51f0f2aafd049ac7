/*
 * Holds the logo, name and popularity views of one shop row so getView skips repeated lookups.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class ShopAttentionHolder {
    NetworkImageView logo;
    TextView name;
    TextView popularity;//人气
}
