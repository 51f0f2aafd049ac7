/*
 * Holder for the last row of the history list, whose clear button is wired to a
 * FooterClickListener at construction. It binds no data, so HistoryAdapter's onBindViewHolder
 * skips it.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.caldelor.ylk.R;

class FooterViewHolder extends RecyclerView.ViewHolder {

    private Button clearButton;
    final HistoryAdapter adapter;

    public FooterViewHolder(HistoryAdapter adapter, View view) {
        super(view);
        this.adapter=adapter;
        clearButton=(Button)view.findViewById(R.id.clear_record);
        clearButton.setOnClickListener(new FooterClickListener(this,adapter));
    }
}
