/*
 * ViewHolder for one StringListAdapter row. It finds the text view once when built and keeps a
 * reference to the adapter that created it.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;

public class StringListHolder extends RecyclerView.ViewHolder{
	
	final StringListAdapter adapter;
	TextView text;
	
	public StringListHolder(StringListAdapter adapter, View v) {
		super(v);
		this.adapter = adapter;
		text = (TextView) v.findViewById(R.id.text);
	}
}
