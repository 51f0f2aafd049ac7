/*
 * Holds the name, icon and container views of one shop classification row. ShopClassifyAdapter
 * recolours and re-icons these views on each bind. The holder forwards clicks on the row to the
 * adapter's listener, along with the row's position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.ylk.R;

/**
 * View holder pattern
 */
public class ShopClassifyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    final ShopClassifyAdapter adapter;
    TextView name;
    ImageView icon;
    RelativeLayout container;

    public ShopClassifyViewHolder(ShopClassifyAdapter analysisAdapter, View itemView) {
        super(itemView);
        this.adapter = analysisAdapter;
        name = (TextView) itemView.findViewById(R.id.name);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        // The container is kept because the adapter sets its background to mark the selected row.
        container = (RelativeLayout) itemView.findViewById(R.id.container);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Nothing happens on a click when no listener is set on the adapter.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(view, getPosition());
        }
    }
}
