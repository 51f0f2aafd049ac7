/*
 * Holds the single add-address row that ReceiptAddressAdapter shows as its last item, and binds
 * its button to an AddAddressClickListener.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;

class AddAddressViewHolder extends RecyclerView.ViewHolder{

    final ReceiptAddressAdapter adapter;
    public TextView addButton;

    public AddAddressViewHolder(ReceiptAddressAdapter addressAdapter, View itemView) {

        super(itemView);
        this.adapter = addressAdapter;
        this.addButton = (TextView) itemView.findViewById(R.id.add_address_button);
        // The listener is attached once, when the holder is created, so a recycled holder keeps
        // working without being bound again.
        this.addButton.setOnClickListener(new AddAddressClickListener(this, adapter));
    }
}
