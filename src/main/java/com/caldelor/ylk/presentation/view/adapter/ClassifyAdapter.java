/*
 * Fills a RecyclerView with one view_category row per ShopClassifyResponseDto, and each row shows
 * only the item's name. Clicks go through ClassifyViewHolder, which reads the package-visible
 * listener field and passes along the clicked position.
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

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyViewHolder> {
    private Context context;
    /**
     * Package-visible so that ClassifyViewHolder can read it. It stays null until
     * setOnItemClickListener runs, and while it is null, clicks are ignored.
     */
    OnClassifyItemClickListener listener;
    private List<ShopClassifyResponseDto> classifyList = new ArrayList<ShopClassifyResponseDto>();

    public ClassifyAdapter(Context context, List<ShopClassifyResponseDto> data) {
        this.context = context;
        // Keeps the caller's list rather than a copy, so changes to that list appear after the
        // next refresh.
        this.classifyList = data;
    }

    //为每一个项绑定一个事件监听器
    public void setOnItemClickListener(OnClassifyItemClickListener listener) {
        this.listener = listener;
    }

    public void setClassifyList(List<ShopClassifyResponseDto> classifyList) {
        // Only swaps the reference. Callers must call notifyDataSetChanged afterwards. Otherwise
        // the old rows stay on screen, and binding may index past the end of a shorter list.
        this.classifyList = classifyList;
    }

    @Override
    public ClassifyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createClassifyViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(ClassifyViewHolder holder, int position) {
        bindClassifyViewHolder(holder, position);
    }

    public ClassifyViewHolder createClassifyViewHolder(ViewGroup viewGroup, int viewType){
        //创建新View，被LayoutManager所管理
        View v = LayoutInflater.from(context).inflate(R.layout.view_category, viewGroup, false);
        //将创建的View注册点击事件
        return new ClassifyViewHolder(this, v);
    }

    public void bindClassifyViewHolder(ClassifyViewHolder holder, final int position){
        // The position comes from the RecyclerView, so the list must still hold at least as many
        // items as getItemCount last reported.
        ShopClassifyResponseDto item = classifyList.get(position);
        holder.nameView.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of throwing.
        return classifyList != null ? classifyList.size() : 0;
    }
}
