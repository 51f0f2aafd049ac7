/*
 * Fills a ListView with goods, one list_item_good row per GoodListDataDto. getView either inflates
 * a new row and stores a GoodItemViewHolder in its tag, or reuses the holder from a recycled row.
 * It then writes the thumbnail, name, formatted price, praise rate, sales and distance. The
 * thumbnail loads through the shared Volley ImageLoader. A click on the distance label opens the
 * good's location through GoodLocationClickListener, which reads this adapter's context.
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
import java.util.List;

public class GoodListAdapter extends BaseAdapter {

    private List<GoodListDataDto> goodList = null;
    /**
     * Package-visible because GoodLocationClickListener starts the location screen from it.
     */
    Context context = null;
    // 货币格式转换
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private ImageLoader imageLoader;

    public GoodListAdapter(Context context, List<GoodListDataDto> goodList) {
        this.goodList = goodList;
        this.context = context;
        // The ImageLoader is fetched once here and reused for every row's thumbnail.
        imageLoader = VolleyManager.getInstance(this.context).getImageLoader();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, but getItem and getView index the list directly and
        // need it to be non-null.
        return (goodList == null) ? 0 : goodList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a good when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodItemViewHolder holder;
        // Only a brand new row is inflated and tagged; a recycled row must already carry the
        // GoodItemViewHolder set in this branch, or the cast below fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_good, parent, false);
            holder = new GoodItemViewHolder();
            holder.thumbnail = (NetworkImageView) convertView.findViewById(R.id.thumbnail);
            holder.name = (TextView) convertView.findViewById(R.id.good_name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.rating = (TextView) convertView.findViewById(R.id.praise_rate);
            holder.sales = (TextView) convertView.findViewById(R.id.sales);
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            convertView.setTag(holder);
        } else {
            holder = (GoodItemViewHolder) convertView.getTag();
        }

        GoodListDataDto dto = goodList.get(position);
        // Setting the placeholder for both the default and the error image means a recycled row
        // shows the placeholder, not the previous good's picture, while the new URL loads or if it
        // fails.
        holder.thumbnail.setDefaultImageResId(R.drawable.view_well_icon_of_goods);
        holder.thumbnail.setErrorImageResId(R.drawable.view_well_icon_of_goods);
        holder.thumbnail.setImageUrl(dto.getThumbImg(), imageLoader);
        holder.name.setText(dto.getGoodsName());
        // The sale price is divided by 100 and shown with two decimals; for example, 12345 becomes
        // ￥123.45 and 5 becomes ￥0.05.
        holder.price.setText("￥" + priceFormat.format(dto.getSalePrice() / 100.0));
        // Shown as 好评度 (praise rate) followed by the value and a percent sign; for example, a rate
        // of 98 shows as 好评度98%.
        holder.rating.setText("好评度" + dto.getHighPraiseRate() + "%");
        holder.sales.setText(dto.getSaleCount() + "人");
        holder.distance.setText(dto.getDistance());
        // A new listener is made on each bind, so a click on a recycled row opens the location of
        // the good bound now, not the good the row first showed.
        holder.distance.setOnClickListener(new GoodLocationClickListener(this, dto));

        return convertView;
    }
}
