/*
 * Fills a ListView with shops, one list_item_shop row per ShopDataDto. getView follows the same
 * recycle-or-inflate pattern as GoodListAdapter, keeping a ShopItemViewHolder in the row's tag. It
 * then writes the logo, name, distance, rating and main business. A click on the distance label
 * opens the shop's location through ShopLocationClickListener, which starts it from this adapter's
 * context. setShops swaps the data without notifying the list.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 商店列表适配器
 */
public class ShopListAdapter extends BaseAdapter {
    public static final String TAG = LogUtil.getTag(ShopListAdapter.class, true);
    /**
     * Package-visible because ShopLocationClickListener starts the location screen from it.
     */
    Context context;
    private List<ShopDataDto> shops = new ArrayList<>();
    private ImageLoader imageLoader;

    public ShopListAdapter(Context context, List<ShopDataDto> shops) {
        this.context = context;
        this.shops = shops;
        imageLoader = VolleyManager.getInstance(context).getImageLoader();
    }

    @Override
    public int getCount() {
        // There is no null check, so shops must not be null, whether it comes from the constructor
        // or from setShops.
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_shop, parent, false);

            holder = new ShopItemViewHolder();
            holder.thumbnail = (NetworkImageView) convertView.findViewById(R.id.shop_logo);
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            holder.shopName = (TextView) convertView.findViewById(R.id.shop_name);
            holder.rating = (RatingBar) convertView.findViewById(R.id.rating);
            holder.business = (TextView) convertView.findViewById(R.id.business);
            convertView.setTag(holder);
        } else {
            holder = (ShopItemViewHolder) convertView.getTag();
        }

        ShopDataDto dto = shops.get(position);
        // The placeholder is set before the URL, so a recycled row never shows the previous shop's
        // logo while the new one loads or after it fails.
        holder.thumbnail.setDefaultImageResId(R.drawable.view_well_icon_of_goods);
        holder.thumbnail.setErrorImageResId(R.drawable.view_well_icon_of_goods);
        holder.thumbnail.setImageUrl(dto.getLogo(), imageLoader);
        holder.shopName.setText(dto.getMername());
        holder.distance.setText(dto.getDistance());
        // The credit rank is passed straight to the RatingBar as its star value.
        holder.rating.setRating(dto.getCreditRank());
        holder.business.setText(dto.getMajorBusiness());
        // A new listener is made on each bind, so the click follows the shop bound now, not the
        // shop the row first showed.
        holder.distance.setOnClickListener(new ShopLocationClickListener(this, dto));
        return convertView;
    }

    /**
     * This replaces the list without a notify call; the caller must call notifyDataSetChanged for
     * the ListView to show the new shops.
     */
    public void setShops(ArrayList<ShopDataDto> shops) {
        this.shops = shops;
    }
}
