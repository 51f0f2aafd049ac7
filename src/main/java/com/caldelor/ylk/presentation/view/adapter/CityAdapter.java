/*
 * Binds city DTOs to RecyclerView rows inflated from the district row layout, one row per city,
 * writing only each city's name. The holder created here keeps a reference to this adapter and
 * reads its package-visible listener when tapped, so setting or replacing the listener also
 * affects rows already on screen.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.CityDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows city names in a RecyclerView. Row taps reach the listener through AddressCityViewHolder.
 */
public class CityAdapter extends RecyclerView.Adapter<AddressCityViewHolder> {
    private ArrayList<CityDto> cities = new ArrayList<>();
    private Context context;

    OnCityClickListener listener;


    public CityAdapter(Context context, List<CityDto> datas) {
        // The list must be an ArrayList because of the cast, and must not be null since
        // getItemCount reads its size; the same list object is kept, not copied.
        this.cities = (ArrayList<CityDto>) datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

        @Override
    public AddressCityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.district_item, parent,false);
            AddressCityViewHolder viewHolder = new AddressCityViewHolder(this, view);
            return viewHolder;

    }

    @Override
    public void onBindViewHolder(AddressCityViewHolder holder, int position) {
        holder.nameView.setText(cities.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

}
