/*
 * Holds one province row for ProvinceAdapter and forwards every click on it to the adapter's
 * ProvinceClickListener, along with the row's position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;

/**
 * View holder pattern
 */
public class ProvinceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    final ProvinceAdapter adapter;
    TextView name;
    private View divider;

    public ProvinceViewHolder(ProvinceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        name = (TextView) itemView.findViewById(R.id.title);
        divider = itemView.findViewById(R.id.divider);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, not at creation, so one set after the rows were
        // built still receives clicks.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(view, getPosition());
        }
    }
}
