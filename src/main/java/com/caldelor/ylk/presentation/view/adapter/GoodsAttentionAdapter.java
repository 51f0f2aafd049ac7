/*
 * Shows followed goods in a list, reusing row views through GoodsAttentionHolder. Each row loads a
 * thumbnail with Volley, shows the goods name, and shows the sale price converted from hundredths
 * to two decimals after a fixed symbol prefix. Positions index straight into the list passed to
 * the constructor, which the adapter keeps by reference.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.GoodsAttentionDto;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsAttentionAdapter extends BaseAdapter {
    public static final String TAG = LogUtil.getTag(GoodsAttentionAdapter.class,
            true);

    private Context context;
    private ArrayList<GoodsAttentionDto> goodsList = new ArrayList<GoodsAttentionDto>();
    private ImageLoader imageLoader;
    private DecimalFormat priceFormat;

    public GoodsAttentionAdapter(Context context, List<GoodsAttentionDto> list) {
        super();
        this.context = context;
        // The list must be an ArrayList or the cast throws ClassCastException. The caller's list
        // is kept rather than copied, so changes to it show after notifyDataSetChanged.
        this.goodsList = (ArrayList<GoodsAttentionDto>) list;
        imageLoader = VolleyManager.getInstance(context).getImageLoader();
        // The "0.00" pattern always prints two decimal places.
        priceFormat = new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsAttentionHolder holder = null;
        // A new row view is inflated and its holder is stored in the view's tag; a recycled view
        // gets its holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.sub_fragment_attention_goods_item, parent, false);
            holder = new GoodsAttentionHolder();
            holder.image = (NetworkImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (GoodsAttentionHolder) convertView.getTag();
        }
        holder.image.setDefaultImageResId(R.drawable.ph_loading);
        holder.image.setErrorImageResId(R.drawable.ph_loading);
        holder.image.setImageUrl(goodsList.get(position).getThumbImg(), imageLoader);
        holder.title.setText(goodsList.get(position).getGoodsName());
        // The price is cleared first so a recycled row does not keep the last price when the new
        // one is empty or cannot be parsed.
        holder.price.setText("");
        if (!TextUtils.isEmpty(goodsList.get(position).getSalePrice())) {
            try {
                // The sale price is in hundredths, so "1999" parses to 1999.0, divides to 19.99
                // and prints as 19.99 after the prefix. A non-numeric value is logged and the
                // price stays blank.
                holder.price.setText("\uffe5"
                        + priceFormat.format(Double.parseDouble(goodsList
                                .get(position).getSalePrice()) / 100));
            } catch (NumberFormatException e) {
                LogUtil.logError(TAG, "NumberFormatException :", e);
            }
        }
        return convertView;
    }

}
