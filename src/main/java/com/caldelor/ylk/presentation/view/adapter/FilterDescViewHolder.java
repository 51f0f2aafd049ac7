/*
 * Caches the name, check icon and container views of one view_selectable_desc row, for use by
 * GoodFilterDescAdapter.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FilterDescViewHolder {
    TextView nameView;
    ImageView checkIcon;
    RelativeLayout container;
}
