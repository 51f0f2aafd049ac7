/*
 * Lists software comments, reusing row views through SoftCommentHolder. Each row shows the model
 * after a fixed prefix, the comment content, the time with its last space-separated part removed,
 * and the score on a RatingBar.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.SoftCommentDto;

import java.util.ArrayList;
import java.util.List;

public class SoftCommentAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<SoftCommentDto> comments = new ArrayList<SoftCommentDto>();
	
	public SoftCommentAdapter(Context context, List<SoftCommentDto> comments) {
		this.context = context;
		// The list must be an ArrayList or the cast throws ClassCastException; it is kept by
		// reference.
		this.comments = (ArrayList<SoftCommentDto>)comments;
	}
	
	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SoftCommentHolder holder = null;
		if(convertView == null){
			holder = new SoftCommentHolder();
			// Inflating with a null parent means the root's layout_ attributes are not applied.
			convertView = View.inflate(context, R.layout.subactivity_softdetail_bottom_item, null);
			holder.rating = (RatingBar) convertView.findViewById(R.id.rating);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.model = (TextView) convertView.findViewById(R.id.model);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		}else{
			holder = (SoftCommentHolder) convertView.getTag();
		}
		SoftCommentDto dto = comments.get(position);
		holder.model.setText("机型: " + dto.getModel());
		holder.content.setText(dto.getContent());
		// Everything after the last space is dropped, so a time string of "a b c" shows "a b". A
		// string with no space gives lastIndexOf -1, and substring(0, -1) then throws
		// StringIndexOutOfBoundsException.
		holder.time.setText(dto.getTime().toString().substring(0, dto.getTime().toString().lastIndexOf(" ")));
		// A null score makes Float.parseFloat throw NullPointerException, and non-numeric text
		// throws NumberFormatException; either one propagates out of getView.
		holder.rating.setRating(Float.parseFloat(dto.getScore()));
		
		return convertView;
	}

}
