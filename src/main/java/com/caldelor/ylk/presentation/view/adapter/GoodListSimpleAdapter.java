/*
 * Feeds ListView rows from a list of goods DTOs, reusing rows through a holder stored in each
 * row's tag. getView inflates and caches child views only for a new row, then rebinds every field
 * on each call, so a recycled row never keeps the previous item's text or image. Thumbnails load
 * through the shared Volley ImageLoader fetched once in the constructor.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.util.VolleyManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same row layout as ShopGoodListAdapter, but the comment-count view shows the sale count.
 */
public class GoodListSimpleAdapter extends BaseAdapter {
    /**
     * A null list makes getCount report no rows; getItem and getView assume the list is not null.
     */
    private ArrayList<GoodListDataDto> goods = null;
    private Context context = null;
    /**
     * Two fixed decimals, shared by every getView call on this adapter.
     */
    private DecimalFormat priceFormat=new DecimalFormat("0.00");

    private ImageLoader imageLoader;


    public GoodListSimpleAdapter(Context context, List<GoodListDataDto> datas) {
        this.goods = (ArrayList<GoodListDataDto>) datas;
        this.context = context;

        this.imageLoader = VolleyManager.getInstance(this.context).getImageLoader();
    }

    @Override
    public int getCount() {
        return goods == null?0:goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodListSimpleViewHolder holder = null;

        if (convertView == null) {
            // Initialize view holder
            convertView = LayoutInflater.from(context).inflate(R.layout.good_item, parent, false);
            holder = new GoodListSimpleViewHolder();
            holder.image = (NetworkImageView) convertView.findViewById(R.id.image);
            holder.name = (TextView) convertView.findViewById(R.id.goods_name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.praise = (TextView) convertView.findViewById(R.id.praise_rate);
            holder.sales = (TextView) convertView.findViewById(R.id.comment_count);
            holder.badge = (TextView) convertView.findViewById(R.id.good_badge);

            convertView.setTag(holder);
        } else {
            holder = (GoodListSimpleViewHolder) convertView.getTag();
        }
        GoodListDataDto dto = goods.get(position);


        // Default and error images are set before the URL so the placeholder shows while loading
        // and when the request fails.
        holder.image.setDefaultImageResId(R.drawable.default_img);
        holder.image.setErrorImageResId(R.drawable.default_img);
        holder.image.setImageUrl(dto.getThumbImg(), imageLoader);
        // The badge is hidden on new and recycled rows alike.
        holder.badge.setVisibility(View.GONE);
        holder.name.setText(dto.getGoodsName());
        // The stored price is divided by 100 before formatting: 1999 shows as ￥19.99 and 5 as
        // ￥0.05.
        holder.price.setText("￥" + priceFormat.format(dto.getSalePrice()/100.0));
        holder.praise.setText("好评度" + dto.getHighPraiseRate() + "%");
        // A unit character follows the raw sale count, so 12 becomes 12人.
        holder.sales.setText(dto.getSaleCount() + "人");


        return convertView;
    }
}
