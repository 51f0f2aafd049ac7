/*
 * Callback receiving a tapped district row's view and its position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

public interface OnDistrictClickListener {
    void onItemClick(View view ,int postion);
}
