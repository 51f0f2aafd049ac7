/*
 * Holds the views of one receipt address row, which ReceiptAddressAdapter fills in when it binds
 * the row. The holder registers itself for both click and long click on the whole row. It forwards
 * each event to whichever listener is currently set on the adapter.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.ylk.R;

/**
 * 地址条目View Holder.
 */
public class ReceiptAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {

    final ReceiptAddressAdapter adapter;
    TextView name;
    TextView address;
    ImageView defaultBadge;
    TextView phone;

    private View divider;

    public ReceiptAddressViewHolder(ReceiptAddressAdapter adapter, View view) {

        super(view);
        this.adapter = adapter;
        name = (TextView) view.findViewById(R.id.receipt_user);
        address = (TextView) view.findViewById(R.id.address);
        defaultBadge = (ImageView) view.findViewById(R.id.default_badge);
        divider = view.findViewById(R.id.divider);
        phone = (TextView) view.findViewById(R.id.phone);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Nothing happens on a tap when no item listener is set on the adapter.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, getPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {

        if (adapter.longClickListener != null) {
            adapter.longClickListener.onItemLongClick(view, getPosition());
        }

        // Returning true consumes the long press even when no listener is set, so a long press
        // never also fires onClick.
        return true;
    }
}
