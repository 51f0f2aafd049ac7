/*
 * Holds the name TextView and the full-width container of one selectable classify row. It forwards
 * taps to the owning adapter's listener along with the holder's position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.ylk.R;

public class SelectableClassifyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final SelectableClassifyAdapter adapter;
    TextView nameView;
    RelativeLayout container;

    public SelectableClassifyViewHolder(SelectableClassifyAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = (TextView) itemView.findViewById(R.id.category_name);
        container = (RelativeLayout) itemView.findViewById(R.id.full_container);
        // The holder is itself the click listener, so a tap anywhere on the row reaches onClick.
        itemView.setOnClickListener(this);
    }

    /**
     * 点击项事件，只需要判断当前是否注册了事件监听器，然后将项的位置传给监听器就可以了
     */
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Only reports the position and leaves the highlight alone. To move the highlight, the
            // listener calls setSelectedPosition and then refreshes the affected rows.
            adapter.listener.onItemClick(v, getPosition());
        }
    }
}
