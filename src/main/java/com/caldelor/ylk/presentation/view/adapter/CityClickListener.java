/*
 * Callback that CityViewHolder calls with the clicked row view and its adapter position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

public interface CityClickListener {

    public void onItemClick(View view, int position);
}
