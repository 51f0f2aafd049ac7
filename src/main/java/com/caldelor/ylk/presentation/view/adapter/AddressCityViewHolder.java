/*
 * Holds one city row's name view and turns a tap anywhere on the row into a call to the owning
 * CityAdapter's listener, passing the tapped view and the holder's position. The listener is read
 * at tap time, and the tap is dropped while none is set.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;

public class AddressCityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView nameView;
    private View divider;
    final CityAdapter adapter;

    public AddressCityViewHolder(CityAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        nameView = (TextView) view.findViewById(R.id.name);
        divider = view.findViewById(R.id.line_divider);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, getPosition());
        }
    }
}
