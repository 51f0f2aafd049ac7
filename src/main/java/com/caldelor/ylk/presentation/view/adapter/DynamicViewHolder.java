/*
 * Caches the image, label, date and title views of one dynamic_listitem row, plus its container
 * view.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class DynamicViewHolder {
    NetworkImageView imageView;
    TextView         labelView;
    TextView         dateView;
    TextView         titleView;
    View container;
}
