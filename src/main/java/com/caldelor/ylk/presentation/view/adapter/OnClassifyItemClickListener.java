/*
 * Callback for a tap on a ClassifyAdapter row. It receives the tapped view and its position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

public interface OnClassifyItemClickListener {
    public void onItemClick(View view, int postion);
}
