/*
 * Shows saved search keywords as RecyclerView rows followed by one footer row holding a clear
 * button. getItemCount adds the footer only when records exist, getItemViewType marks that last
 * position as type 1, and onCreateViewHolder picks the history or footer layout by that type. A
 * footer tap reaches showClearDialog, whose buttons hand off to ConfirmClickListener or
 * CancelClickListener.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.caldelor.ylk.daogenerator.SearchKey;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG=LogUtil.makeTag(HistoryAdapter.class,true);
    private ArrayList<SearchKey> records=new ArrayList<>();
    Context context;
    OnHistoryItemClickListener listener;

    public HistoryAdapter(Context context, List<SearchKey> records) {
        this.context=context;
        this.records = (ArrayList<SearchKey>) records;
    }

    // the last position holds the "clear history" footer
    @Override
    public int getItemViewType(int position) {
        // With 3 records the count is 4: positions 0 to 2 return 0 and position 3 returns 1.
        return records.size()>0 && position + 1 == getItemCount() ? 1 : 0;
    }

    final void showClearDialog(){
        AlertDialog.Builder dlg = new AlertDialog.Builder(context);
        dlg.setMessage("确定删除全部历史记录？");
        dlg.setPositiveButton("确定", new ConfirmClickListener(this));
        dlg.setNegativeButton("取消", new CancelClickListener(this));
        // Not cancelable, so back or an outside tap cannot close it; one of the two buttons must
        // be chosen.
        dlg.setCancelable(false);
        dlg.show();
    }

    public void setOnItemClickListener(OnHistoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        if(viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
            holder = new HistoryViewHolder(this, view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_clear, parent, false);
            holder = new FooterViewHolder(this,view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bounds check skips the footer position, whose holder has nothing to bind.
        if (holder instanceof HistoryViewHolder&&position< records.size()) {
            ((HistoryViewHolder) holder).titleView.setText(records.get(position).getKeyword());
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 0, so the footer is never shown alone.
        return records!=null && records.size()>0? records.size()+1:0;
    }
}
