/*
 * Holds a clickable city row for CityListAdapter and forwards clicks to the adapter's
 * CityClickListener. The row is forwarded only when the CityAndCodeDto at the clicked position
 * reports that it is selected.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;

/**
 * View holder pattern
 */
public class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    final CityListAdapter adapter;
    TextView title;

    private View divider;

    public CityViewHolder(CityListAdapter adapter, View view) {

        super(view);
        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.title);
        divider = view.findViewById(R.id.divider);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Clicks are dropped when no listener is set or when the DTO at this position returns
        // false from isSelected(), so the listener only ever sees positions whose city passes that
        // check.
        if (adapter.clickListener != null && adapter.cities.get(getPosition()).isSelected()) {
            adapter.clickListener.onItemClick(view, getPosition());
        }
    }
}
