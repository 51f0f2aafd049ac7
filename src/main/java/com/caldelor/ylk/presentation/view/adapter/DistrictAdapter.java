package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.DistrictDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds district DTOs to RecyclerView rows, inflating the same district row layout for every view
 * type and setting only the name text. Each DistrictViewHolder looks up this adapter's listener
 * when tapped, so the listener can be set before or after rows are built.
 */
public class DistrictAdapter extends RecyclerView.Adapter<DistrictViewHolder> {
    private ArrayList<DistrictDto> districts = new ArrayList<>();
    private Context context;

    OnDistrictClickListener listener;


    public DistrictAdapter(Context context, List<DistrictDto> datas) {
        // Cast requires an ArrayList; the caller's list is kept as is and must not be null, since
        // getItemCount reads its size.
        this.districts = (ArrayList<DistrictDto>) datas;
        this.context = context;
    }


    public void setOnItemClickListener(OnDistrictClickListener listener) {
        this.listener = listener;
    }

    @Override
    public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.district_item, parent,false);
            DistrictViewHolder viewHolder = new DistrictViewHolder(this, view);
            return viewHolder;


    }

    @Override
    public void onBindViewHolder(DistrictViewHolder holder, int position) {
        holder.nameView.setText(districts.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

}
