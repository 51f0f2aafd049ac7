/*
 * Shows a list of cities made of two kinds of row, city rows and section title rows, chosen by
 * each CityAndCodeDto's type. onCreateViewHolder builds a CityViewHolder or a CityTitleViewHolder
 * for the view type. onBindViewHolder then fills in the name and, for city rows, a colour that
 * depends on the city type. Clicks go through CityViewHolder, which reads the clickListener and
 * cities fields of this adapter directly.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.CityAndCodeDto;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 商城城市选择适配器
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The context passed to this adapter's constructor.
     */
    private Context context;
    /**
     * Package-visible because CityViewHolder reads it on each click; it may be null, and clicks
     * are then ignored.
     */
    CityClickListener clickListener;
    /**
     * Package-visible because CityViewHolder indexes into it by position; the constructor replaces
     * this default list.
     */
    List<CityAndCodeDto> cities = new ArrayList<>();

    public CityListAdapter(Context context, List<CityAndCodeDto> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setClickListener(CityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {

        // An empty list never reaches the lookup below; getItemCount returns 0 in that case, so
        // this fallback only guards direct calls.
        if (cities.size() > 0) {
            // A type of 0 selects a city row and any other value selects a title row; for example,
            // getType() values 0, 2 and 1 give view types 0, 1 and 1.
            return cities.get(position).getType() == 0 ? 0 : 1;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View view;
        // View type 0 gets the clickable single-line row, and every other type gets the
        // non-clickable title row.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_single_line, parent, false);
            holder = new CityViewHolder(this, view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_city_title, parent, false);
            holder = new CityTitleViewHolder(this, view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both text colour branches set a colour, so a recycled city row never keeps the colour of
        // the city it showed before.
        if (holder instanceof CityViewHolder) {
            CityAndCodeDto dto = cities.get(position);
            // A cityType of 1 is drawn in the opened_city colour, and any other value is drawn in
            // text_quite_high.
            if (1 == dto.getCityType()) {
                ((CityViewHolder) holder).title.setTextColor(context.getResources().getColor(R.color.opened_city));
            } else {
                ((CityViewHolder) holder).title.setTextColor(context.getResources().getColor(R.color.text_quite_high));
            }
            ((CityViewHolder) holder).title.setText(dto.getCityName());
        } else {
            ((CityTitleViewHolder) holder).title.setText(cities.get(position).getCityName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items, so no view type or binding is requested for it.
        return cities == null ? 0 : cities.size();
    }
}
