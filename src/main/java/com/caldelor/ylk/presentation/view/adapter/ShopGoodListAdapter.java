/*
 * Adapts a list of goods DTOs to ListView rows, reusing each row through a GoodListViewHolder kept
 * in the row's tag. getView inflates and looks up child views only when no recycled row is given,
 * then rebinds image, name, price, praise rate and comment count on every call and always hides
 * the badge. Images load through the shared Volley ImageLoader obtained in the constructor.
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
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopGoodListAdapter extends BaseAdapter {
    public static final String TAG = LogUtil.makeTag(ShopGoodListAdapter.class, true);

    private ArrayList<GoodListDataDto> goods = new ArrayList<>();

    private ImageLoader imageLoader;
    private Context context;

    public ShopGoodListAdapter(Context context, List<GoodListDataDto> goods) {
        // The list must be a non-null ArrayList: it is cast here and its size is read without a
        // null check; the same list object is kept.
        this.goods = (ArrayList<GoodListDataDto>)goods;
        this.context = context;

        this.imageLoader = VolleyManager.getInstance(this.context).getImageLoader();
    }


    @Override
    public int getCount() {
        // Logs the list size each time the count is queried.
        LogUtil.debug(TAG,"position--->"+goods.size());
        return goods.size();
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
        GoodListViewHolder holder = null;

        if (convertView == null) {
            // Initialize view holder
            convertView = LayoutInflater.from(context).inflate(R.layout.good_item, parent, false);
            holder = new GoodListViewHolder(this);
            holder.image = (NetworkImageView) convertView.findViewById(R.id.image);
            holder.name = (TextView) convertView.findViewById(R.id.goods_name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.praiseRate = (TextView) convertView.findViewById(R.id.praise_rate);
            holder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
            holder.badge = (TextView) convertView.findViewById(R.id.good_badge);

            convertView.setTag(holder);
        } else {
            holder = (GoodListViewHolder) convertView.getTag();
        }

        // Placeholders are set before the URL so the default image shows while loading and on
        // failure.
        holder.image.setDefaultImageResId(R.drawable.default_img);
        holder.image.setErrorImageResId(R.drawable.default_img);
        holder.image.setImageUrl(goods.get(position).getThumbImg(),imageLoader);
        holder.name.setText(goods.get(position).getGoodsName());

        // A sale price of 1999 divided by 100.0 formats as ￥19.99; 100 becomes ￥1.00.
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        holder.price.setText("￥" + decimalFormat.format(goods.get(position).getSalePrice()/100.0));

        holder.praiseRate.setText("好评度" + goods.get(position).getHighPraiseRate()+ "%");
        // The comment count, not the sale count, goes into this view with a unit character
        // appended, so 8 becomes 8人.
        holder.commentCount.setText(goods.get(position).getCommentCount() + "人");

        holder.badge.setVisibility(View.GONE);

        return convertView;
    }
}
