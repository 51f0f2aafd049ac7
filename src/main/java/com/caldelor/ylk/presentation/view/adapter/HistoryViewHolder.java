/*
 * Holds one search-history row and makes the whole row clickable. A tap passes the row view and
 * the holder's position to HistoryAdapter's listener, read at click time, and is ignored while no
 * listener is set.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;

public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView titleView;
    private TextView timeView;
    final HistoryAdapter adapter;

    public HistoryViewHolder(HistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        titleView = (TextView) itemView.findViewById(R.id.record_tv);
        timeView = (TextView) itemView.findViewById(R.id.record_time_tv);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, getPosition());
        }
    }
}
