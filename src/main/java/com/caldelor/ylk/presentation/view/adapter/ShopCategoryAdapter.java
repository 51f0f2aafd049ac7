/*
 * Shows shop categories as rows of names, one ShopCategoryViewHolder per ShopClassifyResponseDto.
 * The RecyclerView callbacks hand off to createItemViewHolder and bindItem. Clicks are reported by
 * ShopCategoryViewHolder through this adapter's clickListener field. setClasses can swap the list
 * after construction.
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

/**
 * <p/>
 * 商店栏目适配器
 */
public class ShopCategoryAdapter extends RecyclerView.Adapter {
    /**
     * The context this adapter was constructed with.
     */
    private Context context;
    /**
     * Package-visible because ShopCategoryViewHolder reads it on each click; it may be null.
     */
    ShopCategoryClickListener clickListener;
    private List<ShopClassifyResponseDto> classifies = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createItemViewHolder only ever builds ShopCategoryViewHolder
        // instances.
        bindItem((ShopCategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 构造器
     * @param context   -上下文
     * @param classifies-产品分类
     */
    public ShopCategoryAdapter(Context context, List<ShopClassifyResponseDto> classifies) {

        this.context = context;
        this.classifies = classifies;
    }

    public void setClickListener(ShopCategoryClickListener clickListener) {

        this.clickListener = clickListener;
    }

    /**
     * This replaces the list but does not notify the RecyclerView, so the caller must call a
     * notify method for the rows to refresh.
     */
    public void setClasses(List<ShopClassifyResponseDto> classifies) {
        this.classifies = classifies;
    }

    /**
     * 绑定控件
     * @param parent -parent ViewGroup
     * @return
     */
    public ShopCategoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context this adapter was constructed with.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_shopcategory, parent, false);
        ShopCategoryViewHolder holder = new ShopCategoryViewHolder(this, view);
        return holder;
    }

    /**
     * 绑定数据
     * @param holder   -viewholder
     * @param position -item位置
     */
    public void bindItem(ShopCategoryViewHolder holder, int position) {
        // bindItem does no null check and needs a non-null list at any position that getItemCount
        // reported.
        holder.name.setText(classifies.get(position).getName());
    }

    /**
     * 返回item数量
     * @return -数量
     */
    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from setClasses, counts as 0 rows.
        return classifies != null ? classifies.size() : 0;
    }
}
