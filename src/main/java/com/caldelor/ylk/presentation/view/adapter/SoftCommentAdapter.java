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
		this.comments = (ArrayList<SoftCommentDto>)comments;
	}
	
	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int arg0) {
		return comments.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		SoftCommentHolder holder = null;
		if(arg1 == null){
			holder = new SoftCommentHolder();
			arg1 = View.inflate(context, R.layout.subactivity_softdetail_bottom_item, null);
			holder.rating = (RatingBar) arg1.findViewById(R.id.rating);
			holder.content = (TextView) arg1.findViewById(R.id.content);
			holder.model = (TextView) arg1.findViewById(R.id.model);
			holder.time = (TextView) arg1.findViewById(R.id.time);
			arg1.setTag(holder);
		}else{
			holder = (SoftCommentHolder) arg1.getTag();
		}
		SoftCommentDto dto = comments.get(arg0);
		holder.model.setText("机型: " + dto.getModel());
		holder.content.setText(dto.getContent());
		holder.time.setText(dto.getTime().toString().substring(0, dto.getTime().toString().lastIndexOf(" ")));
		holder.rating.setRating(Float.parseFloat(dto.getScore()));
		
		return arg1;
	}

}
