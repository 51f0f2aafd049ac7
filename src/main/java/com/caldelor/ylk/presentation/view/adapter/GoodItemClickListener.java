/*
 * Callback for a tap on a goods grid cell, given the tapped view and the cell's position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

public interface GoodItemClickListener {
    void onItemClick(View view, int postion);
}
