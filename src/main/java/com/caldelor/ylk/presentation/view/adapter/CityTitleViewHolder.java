/*
 * Holds the title TextView of a city section header row; CityListAdapter creates it for view type
 * 1 and sets its text from the city name. It registers no click handler, so header rows do not
 * report clicks.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;

/**
 * View holder pattern
 */
class CityTitleViewHolder extends RecyclerView.ViewHolder{

    final CityListAdapter adapter;
    TextView title;

    public CityTitleViewHolder(CityListAdapter adapter, View view) {

        super(view);
        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.city_title);
    }
}
