/*
 * Shows a list of provinces as single-line rows, one ProvinceViewHolder per ProvinceDto. The
 * RecyclerView callbacks hand off to createItemViewHolder and bindItem, which inflate the row and
 * set the province name. Clicks are reported by ProvinceViewHolder through this adapter's
 * clickListener field.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.ProvinceDto;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 省列表选择适配器
 */
public class ProvinceAdapter extends RecyclerView.Adapter {
    /**
     * Per instance: the context passed to this adapter's constructor.
     */
    private Context context;
    /**
     * Package-visible because ProvinceViewHolder reads it on each click; it may be null.
     */
    ProvinceClickListener clickListener;
    private List<ProvinceDto> provinces = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders for this
        // adapter and always builds a ProvinceViewHolder.
        bindItem((ProvinceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed on but not used, because every row has the same layout.
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 构造器
     * @param provinces-省
     * @param context  -context对象
     */
    public ProvinceAdapter(Context context, List<ProvinceDto> provinces) {
        // The list must not be null, since getItemCount and bindItem call it directly with no null
        // check.
        this.provinces = provinces;
        this.context = context;
    }

    /**
     * 设置监听器
     * @param clickListener
     */
    public void setClickListener(ProvinceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 创建视图
     * @param parent -parent viewgroup
     * @return   -viewholder
     */
    public ProvinceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the same single-line row layout as the city rows in CityListAdapter, so
        // ProvinceViewHolder looks up the same title and divider ids.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_single_line, parent, false);
        ProvinceViewHolder holder = new ProvinceViewHolder(this, view);
        return holder;
    }

    /**
     * 绑定item
     * @param holder -viewHolder
     * @param position   -item位置
     */
    public void bindItem(ProvinceViewHolder holder, int position) {
        holder.name.setText(provinces.get(position).getName());
    }

    /**
     * 获得item数量
     * @return -item数量
     */
    @Override
    public int getItemCount() {
        return provinces.size();
    }
}
