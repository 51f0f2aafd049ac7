/*
 * RecyclerView adapter that shows each string of a list as one row. onCreateViewHolder and
 * onBindViewHolder hand off to the public createHolder and bindHolder, which inflate the row
 * layout and set the holder's text from the list position.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListHolder>{

	private Context context;
	private ArrayList<String> items = new ArrayList<String>();
	
	public StringListAdapter(Context context, List<String> items){
		// The list must be an ArrayList or the cast throws ClassCastException; it is kept by
		// reference, not copied.
		this.items = (ArrayList<String>) items;
		this.context = context;
	}
	
	@Override
	public StringListHolder onCreateViewHolder(ViewGroup parent, int i) {
		return createHolder(parent, i);
	}

	@Override
	public void onBindViewHolder(StringListHolder holder, int i) {
		bindHolder(holder, i);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

    public StringListHolder createHolder(ViewGroup parent, int i) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params,
        // and RecyclerView attaches the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.ltem_string_list, parent, false);
        return new StringListHolder(this, v);
    }

    public void bindHolder(StringListHolder holder, int i) {
        holder.text.setText(items.get(i));

    }
}
