/*
 * Shows a user's receipt addresses followed by one trailing add-address row. getItemCount adds one
 * to the number of addresses, and getItemViewType gives the last position type 1.
 * onCreateViewHolder builds a ReceiptAddressViewHolder for type 0 and an AddAddressViewHolder for
 * type 1. Only address rows are bound with data; the add row opens the edit screen through this
 * adapter's context. Clicks and long clicks on address rows go to the listeners stored here, which
 * the holders read directly.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.ReceiptAddressResponseDto;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址适配器
 */
public class ReceiptAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = LogUtil.getTag(ReceiptAddressAdapter.class, true);
    /**
     * Package-visible, as is longClickListener below, because ReceiptAddressViewHolder reads both
     * at event time; either may be null.
     */
    ReceiptAddressItemClickListener itemClickListener;
    ReceiptAddressLongClickListener longClickListener;
    private List<ReceiptAddressResponseDto> addresses = new ArrayList<>();
    /**
     * Visible to the package: AddAddressClickListener starts activities with it.
     */
    Context context;

    public ReceiptAddressAdapter(Context context, List<ReceiptAddressResponseDto> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setItemClickListener(ReceiptAddressItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(ReceiptAddressLongClickListener longClickListener) {

        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the add row. With 3 addresses the count is 4, so positions 0
        // to 2 give type 0 and position 3 gives type 1. With no addresses the count is 1, and
        // position 0 gives type 1.
        if (addresses.size() > 0 && position + 1 != getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 0) {
            // Both layouts inflate with the parent's context, while AddAddressClickListener starts
            // its activity with the adapter's own context.
            view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_receiptaddress, parent, false);
            holder = new ReceiptAddressViewHolder(this, view);
        } else {
            view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_addaddress, parent, false);
            holder = new AddAddressViewHolder(this, view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This guard skips the trailing add row, whose position equals addresses.size(); the
        // instanceof check skips any other holder type as well.
        if (position < addresses.size()) {
            if (holder instanceof ReceiptAddressViewHolder) {
                ((ReceiptAddressViewHolder) holder).name.setText(addresses.get(position).getReceiptUser());
                ((ReceiptAddressViewHolder) holder).phone.setText(addresses.get(position).getContactPhone());

                // An isDefault value of 1 shows the badge and puts [默认] (default) before the
                // address, and any other value hides the badge. Both branches set the badge and
                // the text, so a recycled row is always reset.
                if (addresses.get(position).getIsDefault() == 1) {
                    ((ReceiptAddressViewHolder) holder).defaultBadge.setVisibility(View.VISIBLE);
                    ((ReceiptAddressViewHolder) holder).address.setText("[默认]" + addresses.get(position).getProvinceName()
                            + addresses.get(position).getCityName() + addresses.get(position).getCountyName()
                            + addresses.get(position).getAddress());
                } else {
                    ((ReceiptAddressViewHolder) holder).defaultBadge.setVisibility(View.INVISIBLE);
                    ((ReceiptAddressViewHolder) holder).address.setText(addresses.get(position).getProvinceName()
                            + addresses.get(position).getCityName() + addresses.get(position).getCountyName()
                            + addresses.get(position).getAddress());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields 1, which is the add row on its own.
        return (addresses != null && addresses.size() > 0) ? addresses.size() + 1 : 1;
    }
}
