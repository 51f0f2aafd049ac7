/*
 * Looks up the title, image, icon and price views once per created cell and passes taps on to the
 * listener stored in GoodsGridAdapter.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;

/**
 * Row holder for GoodsGridAdapter. The whole item view is the click target.
 */
public class GoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView          titleView;
    NetworkImageView  imageView;
    ImageView         iconView;
    TextView          priceView;

    /**
     * The adapter's listener is read at tap time, so a listener set after this holder was created
     * still receives taps.
     */
    final GoodsGridAdapter adapter;

    public GoodViewHolder(GoodsGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView)itemView.findViewById(R.id.title);
        imageView = (NetworkImageView) itemView.findViewById(R.id.image);
        iconView = (ImageView)itemView.findViewById(R.id.icon);
        priceView = (TextView)itemView.findViewById(R.id.price);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap is ignored. The position passed is the holder's current
        // position, taken from getPosition.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, getPosition());
        }
    }
}
