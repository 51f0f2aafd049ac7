/*
 * Feeds a RecyclerView grid of GoodListDataDto items, each shown in a GoodViewHolder with a
 * Volley-loaded thumbnail, a name and a price. The RecyclerView callbacks onCreateViewHolder and
 * onBindViewHolder just delegate to the public createGoodViewHolder and bindGoodViewHolder. The
 * click listener is stored here and read by each holder when it is tapped.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.util.VolleyManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsGridAdapter extends RecyclerView.Adapter {

	private ArrayList<GoodListDataDto> goods = new ArrayList<GoodListDataDto>();

	private ImageLoader	imageLoader;

	GoodItemClickListener listener;

	private Context context;

	public GoodsGridAdapter(Context context, List<GoodListDataDto> goods) {
		// The list must be an ArrayList, or this cast throws. The adapter keeps the caller's list
		// itself rather than a copy.
		this.goods = (ArrayList<GoodListDataDto>) goods;
		this.context = context;
		imageLoader = VolleyManager.getInstance(this.context).getImageLoader();
	}

	public void setOnItemClickListener(GoodItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createGoodViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindGoodViewHolder((GoodViewHolder)holder, position);
	}

	@Override
	public int getItemCount() {
		// A null or empty list gives zero items.
		return (goods != null && goods.size() > 0) ? (goods.size()) : 0;
	}

	public GoodViewHolder createGoodViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.like_good_listitem, parent, false);
		GoodViewHolder viewHolder = new GoodViewHolder(this, itemView);
		return viewHolder;
	}

	public void bindGoodViewHolder(GoodViewHolder holder, int position) {
		GoodListDataDto good = goods.get(position);
		DecimalFormat df = new DecimalFormat("0.00");

		holder.imageView.setDefaultImageResId(R.drawable.default_item);
		holder.imageView.setErrorImageResId(R.drawable.default_item);
		// Default and error images are set before the URL, so a recycled cell shows the
		// placeholder while its image loads.
		holder.imageView.setImageUrl(good.getThumbImg(), imageLoader);
		holder.titleView.setText(good.getGoodsName());
		// The sale price is treated as hundredths and shown with two decimals; for example, 1999
		// becomes "￥19.99" and 5 becomes "￥0.05".
		holder.priceView.setText("￥" + df.format((double) good.getSalePrice() / 100.00));
	}
}
