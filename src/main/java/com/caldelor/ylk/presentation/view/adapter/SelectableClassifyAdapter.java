/*
 * RecyclerView adapter for a single-choice category list. Each ShopClassifyResponseDto row shows
 * its name. The row at selectedPosition gets a cornflower-blue background and red text; the others
 * get white and the normal color. selectedPosition starts at 0, so the first row is highlighted
 * until it is set otherwise. Taps go through SelectableClassifyViewHolder to the
 * OnClassifyClickListener, and the adapter never moves the highlight on its own.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.ShopClassifyResponseDto;

import java.util.ArrayList;
import java.util.List;

public class SelectableClassifyAdapter extends RecyclerView.Adapter<SelectableClassifyViewHolder> {
    private Context context;
    //当前选中的Item位置
    private int selectedPosition;
    private List<ShopClassifyResponseDto> classifyList = new ArrayList<ShopClassifyResponseDto>();
    /**
     * Package-visible so that SelectableClassifyViewHolder can read it. While it is null, taps are
     * ignored.
     */
    OnClassifyClickListener listener;

    public SelectableClassifyAdapter(Context context, ArrayList<ShopClassifyResponseDto> data) {
        this.context = context;
        // Keeps the caller's list itself. A null list shows as zero rows.
        this.classifyList = data;
    }

    //为每一个项绑定一个事件监听器
    public void setOnItemClickListener(OnClassifyClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置当前选中的Item位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Only stores the position. Both the old and the new row repaint only after a refresh;
        // moving from 0 to 3, for example, needs rows 0 and 3 redrawn.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public SelectableClassifyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createClassifyViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(SelectableClassifyViewHolder holder, int position) {
        bindClassifyViewHolder(holder, position);
    }

    public SelectableClassifyViewHolder createClassifyViewHolder(ViewGroup viewGroup, int viewType){
        //创建新View，被LayoutManager所管理
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_selectable_classify, viewGroup, false);
        //将创建的View注册点击事件
        return new SelectableClassifyViewHolder(this, v);
    }

    /**
     * Applies the selection styling and then the name. Both branches set the background and the
     * text color, since a recycled holder keeps whatever look its previous row had.
     */
    public void bindClassifyViewHolder(SelectableClassifyViewHolder holder, final int position){
        //设置选中状态的Item背景
        if (selectedPosition == position) {
            holder.container.setBackgroundResource(R.color.bg_cornflower_blue);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.container.setBackgroundResource(android.R.color.white);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.classify_name_nor));
        }

        ShopClassifyResponseDto item = classifyList.get(position);
        String name = item.getName();
        holder.nameView.setText(name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of throwing.
        return classifyList != null ? classifyList.size(): 0;
    }
}
