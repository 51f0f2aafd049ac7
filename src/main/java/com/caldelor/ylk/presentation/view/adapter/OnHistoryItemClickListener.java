/*
 * Callback receiving a tapped history keyword row's view and its position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

public interface OnHistoryItemClickListener {
    void onItemClick(View view, int postion);
}
