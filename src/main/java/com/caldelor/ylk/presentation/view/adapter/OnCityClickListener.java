/*
 * Callback receiving a tapped city row's view and its position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

public interface OnCityClickListener {
    void onItemClick(View view, int postion);
}
