/*
 * Holds the name view of one shop category row and forwards clicks on the row to the
 * ShopCategoryAdapter's listener, along with the row's position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;

/**
 * 商店栏目ViewHolder
 */
public class ShopCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    final ShopCategoryAdapter adapter;
    TextView name;

    public ShopCategoryViewHolder(ShopCategoryAdapter analysisAdapter, View view) {

        super(view);
        this.adapter = analysisAdapter;
        name = (TextView) view.findViewById(R.id.name);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so replacing it on the adapter takes effect without
        // rebuilding the rows.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(view, getPosition());
        }
    }
}
