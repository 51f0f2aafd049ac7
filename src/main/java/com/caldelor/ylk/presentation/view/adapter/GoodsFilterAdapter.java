/*
 * ListView adapter with one row per goods filter, showing the filter's name as the title and its
 * current check name as the value. The value is red when the check name is anything other than
 * "全部", and uses the title color when it is exactly "全部". Rows reuse their views through a
 * FilterViewHolder stored in the convertView tag.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.GoodsFilterResponseDto;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterAdapter extends BaseAdapter {
    private ArrayList<GoodsFilterResponseDto> filters = new ArrayList<GoodsFilterResponseDto>();
    private Context context = null;

    public GoodsFilterAdapter(List<GoodsFilterResponseDto> filters, Context context) {
        // Casts the List to ArrayList, so passing any other List implementation, such as one from
        // Arrays.asList, throws ClassCastException here.
        this.filters = (ArrayList<GoodsFilterResponseDto>) filters;
        this.context = context;
    }

    public void setFilters(List<GoodsFilterResponseDto> filters) {
        // Same cast as in the constructor. The adapter does not refresh itself, so the caller must
        // call notifyDataSetChanged.
        this.filters = (ArrayList<GoodsFilterResponseDto>) filters;
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_goods_filter, parent, false);

            holder = new FilterViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.filter_title);
            holder.valueView = (TextView) convertView.findViewById(R.id.category_name);

            convertView.setTag(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }

        GoodsFilterResponseDto dto = filters.get(position);
        holder.titleView.setText(dto.getName());
        // The literal sits on the left, so a null check name shows red instead of throwing. For
        // example, "全部" uses the title color, and any other value uses red.
        if (!"全部".equals(dto.getCheckName())) {
            holder.valueView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.valueView.setTextColor(context.getResources().getColor(R.color.title));
        }
        // TextView displays a null check name as empty text.
        holder.valueView.setText(dto.getCheckName());

        return convertView;
    }
}
