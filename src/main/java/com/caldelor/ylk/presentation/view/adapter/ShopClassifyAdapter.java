/*
 * Shows shop classifications with one entry highlighted, matched by name against selectedName.
 * bindItem sets the background and text colour for every row from that match. When a selection
 * name is set, it also picks an icon from a fixed set of category names, with a pressed or normal
 * variant. Clicks go through ShopClassifyViewHolder to this adapter's clickListener. Changing the
 * selection needs setSelectedName followed by a notify call from the caller, so the rows rebind.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.ShopClassifyResponseDto;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 商城分类Adapter
 */
public class ShopClassifyAdapter extends RecyclerView.Adapter {
    /**
     * The context passed to this adapter's constructor.
     */
    private Context context;
    /**
     * Package-visible because ShopClassifyViewHolder reads it on each click; it may be null.
     */
    ShopClassifyClickListener clickListener;
    /**
     * Null or empty means no row matches the highlight, and bindItem then leaves every icon
     * untouched.
     */
    private String selectedName;
    private List<ShopClassifyResponseDto> classifies = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((ShopClassifyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 构造器
     * @param context -context对象
     */
    public ShopClassifyAdapter(Context context, ArrayList<ShopClassifyResponseDto> classifies) {

        this.context = context;
        this.classifies = classifies;
    }

    public void setClickListener(ShopClassifyClickListener clickListener) {

        this.clickListener = clickListener;
    }

    /**
     * Only stores the name; rows show the new selection after the caller notifies the adapter and
     * the rows rebind.
     */
    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    /**
     * 绑定布局控件
     * @param parent -ViewGroup
     * @return
     */
    public ShopClassifyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the adapter's.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shopclassify, parent, false);
        ShopClassifyViewHolder holder = new ShopClassifyViewHolder(this, view);
        return holder;
    }

    /**
     * 绑定适配数据
     * @param holder   -viewholder
     * @param position -item位置
     */
    public void bindItem(ShopClassifyViewHolder holder, int position) {
        // Each entry's name must be non-null, since equals is called on it; a null selectedName
        // never matches, so every row then takes the unselected colours.
        if (classifies.get(position).getName().equals(selectedName)) {
            // Both branches set the background and text colour, so a recycled row never keeps the
            // highlight of the entry it showed before.
            holder.container.setBackgroundResource(R.color.devide_bg);
            holder.name.setTextColor(context.getResources().getColor(R.color.edit_text));
        } else {
            holder.container.setBackgroundResource(android.R.color.white);
            holder.name.setTextColor(context.getResources().getColor(R.color.text_quite_high));
        }

        String name = classifies.get(position).getName();
        holder.name.setText(name);
        // When no selection is set, the icon is not written at all, so a recycled row keeps
        // whichever icon it last had.
        if (!TextUtils.isEmpty(selectedName)) {
            // Four names are mapped to their own icons: 手机 (phone) to the phone icons, 平板 (tablet)
            // to the pad icons, 智能产品 (smart products) to the smartdevice icons, and 配件 (parts) to
            // the parts icons. For example, with 平板 selected, the 平板 row gets icon_pad_pressed and
            // the 手机 row gets icon_phone_normal.
            if ("手机".equals(name)) {
                if (selectedName.equals(name)) {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_phone_pressed));
                } else {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_phone_normal));
                }
            } else if ("平板".equals(name)) {
                if (selectedName.equals(name)) {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pad_pressed));
                } else {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pad_normal));
                }
            } else if ("智能产品".equals(name)) {
                if (selectedName.equals(name)) {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_smartdevice_pressed));
                } else {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_smartdevice_normal));
                }
            } else if ("配件".equals(name)) {
                if (selectedName.equals(name)) {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_parts_pressed));
                } else {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_parts_normal));
                }
            } else {
                // Any other name reuses the parts icons, pressed when it is the selected name and
                // normal otherwise.
                if (selectedName.equals(name)) {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_parts_pressed));
                } else {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_parts_normal));
                }
            }
        }
    }

    /**
     * 获得item数量
     * @return -item数量
     */
    @Override
    public int getItemCount() {
        return classifies != null ? classifies.size() : 0;
    }
}
