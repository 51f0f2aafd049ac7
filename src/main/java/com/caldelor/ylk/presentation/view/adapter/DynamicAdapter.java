/*
 * Binds a list of DynamicDto items to dynamic_listitem rows and loads each row's picture through
 * the shared Volley image loader. getView inflates a row only when no recycled view is given. It
 * caches that row's widgets in a DynamicViewHolder stored as the view's tag. Every field is then
 * rebound on each call, so nothing from a previous item survives recycling. The label's layout
 * background is saved on the label itself, so rows without a label color can get it back.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.logging.Logs;
import com.caldelor.ylk.presentation.model.dto.DynamicDto;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DynamicAdapter extends BaseAdapter{

    public static final String      TAG = LogUtil.tagFor(ShopListAdapter.class, true);

    private Context					context;

    private ImageLoader				imageLoader;

    /**
     * Holds the caller's list itself rather than a copy, so changes to it show after
     * notifyDataSetChanged. The constructor replaces this empty initial list.
     */
    private ArrayList<DynamicDto>   items = new ArrayList<DynamicDto>();

    /**
     * Formats creation times as year-month-day in the default locale and time zone. One instance
     * is reused for every row.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public DynamicAdapter(Context context, List<DynamicDto> items) {
        this.context = context;
        // The list passed in must be an ArrayList, or this cast throws ClassCastException.
        this.items = (ArrayList<DynamicDto>)items;
        imageLoader = VolleyManager.getInstance(context).getImageLoader();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dynamic_listitem, parent, false);
            viewHolder = new DynamicViewHolder();
            viewHolder.labelView = (TextView)convertView.findViewById(R.id.label);
            // Stores the label's layout background as a ConstantState under the label id tag, or
            // null when it has none. The else branch below uses it to restore a recycled row that
            // was recolored by an earlier item.
            viewHolder.labelView.setTag(R.id.label, viewHolder.labelView.getBackground() == null
                    ? null : viewHolder.labelView.getBackground().getConstantState());
            viewHolder.dateView = (TextView)convertView.findViewById(R.id.date);
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.title);
            viewHolder.imageView = (NetworkImageView)convertView.findViewById(R.id.image);
            viewHolder.container = convertView.findViewById(R.id.container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DynamicViewHolder)convertView.getTag();
        }
        DynamicDto item = items.get(position);
        // Placeholder and error images are set before the URL, so a recycled row shows the
        // placeholder while loading, not the previous item's picture.
        viewHolder.imageView.setDefaultImageResId(R.drawable.default_product);
        viewHolder.imageView.setErrorImageResId(R.drawable.default_product);
        viewHolder.imageView.setImageUrl(item.getDigestUrl(), imageLoader);
        viewHolder.labelView.setText(item.getLabelName());
        // An empty or null color restores the layout's background. A non-empty color must be a string
        // Color.parseColor accepts, such as "#FF0000", or it throws.
        if (!TextUtils.isEmpty(item.getLabelColor())) {
            viewHolder.labelView.setBackgroundColor(Color.parseColor(item.getLabelColor()));
        } else {
            Drawable.ConstantState background = (Drawable.ConstantState)viewHolder.labelView.getTag(R.id.label);
            // newDrawable gives this view its own drawable built from the saved state, instead of
            // one drawable object shared between rows.
            viewHolder.labelView.setBackgroundDrawable(background == null ? null : background.newDrawable());
        }
        // createTime is epoch milliseconds held as a string. A null or non-numeric value is logged
        // and the date text is cleared.
        try {
            long time = Long.parseLong(item.getCreateTime());
            Date date = new Date(time);
            viewHolder.dateView.setText(dateFormat.format(date));
        } catch (Exception ex) {
            Logs.info(TAG, "Exception :", ex);
            viewHolder.dateView.setText("");
        }
        viewHolder.titleView.setText(item.getActivityTitle());
        return convertView;
    }
}
