/*
 * Shows followed shops in a list, reusing row views through ShopAttentionHolder. Each row loads
 * the shop logo with Volley, shows the shop name, and shows the popularity count followed by a
 * fixed suffix. The list passed to the constructor is kept by reference and indexed directly by
 * position.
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
import com.caldelor.ylk.presentation.model.dto.ShopAttentionDto;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.util.ArrayList;
import java.util.List;

public class ShopAttentionAdapter extends BaseAdapter {
    public static final String TAG = LogUtil.getTag(ShopAttentionAdapter.class,
            true);

    private Context context;
    private ArrayList<ShopAttentionDto> shopList = new ArrayList<ShopAttentionDto>();
    private ImageLoader imageLoader;

    public ShopAttentionAdapter(Context context, List<ShopAttentionDto> list) {
        super();
        this.context = context;
        // The list must be an ArrayList or the cast throws ClassCastException, and the caller's
        // list is kept rather than copied.
        this.shopList = (ArrayList<ShopAttentionDto>) list;
        imageLoader = VolleyManager.getInstance(context).getImageLoader();
    }

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int position) {
        return shopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopAttentionHolder holder = null;
        // The first use of a row inflates the layout and stores its holder in the tag; recycled
        // rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.sub_fragment_attention_shop_item, parent, false);
            holder = new ShopAttentionHolder();
            holder.logo = (NetworkImageView) convertView.findViewById(R.id.logo);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.popularity = (TextView) convertView.findViewById(R.id.popularity);
            convertView.setTag(holder);
        } else {
            holder = (ShopAttentionHolder) convertView.getTag();
        }
        // The loading placeholder is also used as the error image.
        holder.logo.setDefaultImageResId(R.drawable.ph_loading);
        holder.logo.setErrorImageResId(R.drawable.ph_loading);
        holder.logo.setImageUrl(shopList.get(position).getLogo(), imageLoader);

        // A null or empty popularity shows 0 before the suffix. Any other value is concatenated as
        // it stands, without parsing, so non-numeric text appears unchanged.
        if(TextUtils.isEmpty(shopList.get(position).getPopularity())){
            holder.popularity.setText("0人关注！");
        }else{
            holder.popularity.setText(shopList.get(position).getPopularity() + "人关注！");
        }
        holder.name.setText(shopList.get(position).getMername());
        return convertView;
    }

}
