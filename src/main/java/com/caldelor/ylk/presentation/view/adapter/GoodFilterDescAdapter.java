/*
 * ListView adapter for the values of one goods filter. Each GoodFilterDescDto becomes a row. A row
 * whose name equals selectedName gets red text and a visible check icon; every other row gets the
 * normal color and no icon. selectedName and descValue are state kept for the screen using the
 * adapter. A new selectedName shows only once the rows are redrawn, for example after
 * notifyDataSetChanged.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.GoodFilterDescDto;

import java.util.ArrayList;
import java.util.List;

public class GoodFilterDescAdapter extends BaseAdapter {
    private List<GoodFilterDescDto> descList = new ArrayList<GoodFilterDescDto>();
    private Context context;
    private String selectedName;
    private String descValue;

    public GoodFilterDescAdapter(Context context, List<GoodFilterDescDto> descList,
                                 String selectedName, String descValue) {
        this.context = context;
        // Keeps the caller's list as it is, so it must not be null, or getCount throws.
        this.descList = descList;
        this.selectedName = selectedName;
        this.descValue = descValue;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public String getDescValue() {
        return descValue;
    }

    public void setDescValue(String descValue) {
        this.descValue = descValue;
    }

    @Override
    public int getCount() {
        return descList.size();
    }

    @Override
    public Object getItem(int position) {
        return descList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterDescViewHolder holder;
        // Inflates a row and looks up its views only when ListView offers no recycled row. A
        // recycled row carries its FilterDescViewHolder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_selectable_desc, parent, false);

            holder = new FilterDescViewHolder();
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.selected_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.filter_title);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.filter_desc_container);

            convertView.setTag(holder);
        } else {
            holder = (FilterDescViewHolder) convertView.getTag();
        }

        // The comparison starts from the item's name, so a null selectedName simply matches no
        // row. Both branches set the color and the icon visibility, because a recycled row may
        // still show the previous item's selected look.
        if (descList.get(position).getName().equals(selectedName)) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.red));
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.classify_name_nor));
            holder.checkIcon.setVisibility(View.GONE);
        }
        holder.nameView.setText(descList.get(position).getName());

        return convertView;
    }
}
