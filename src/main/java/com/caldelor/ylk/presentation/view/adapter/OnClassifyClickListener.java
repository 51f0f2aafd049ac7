/*
 * Callback for a tap on a SelectableClassifyAdapter row. It receives the tapped view and its
 * position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

public interface OnClassifyClickListener {
    public void onItemClick(View view , int postion);
}
