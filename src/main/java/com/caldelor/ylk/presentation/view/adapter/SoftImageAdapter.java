/*
 * Shows a list of images, one ImageView per row, each half the screen wide. Every getView call
 * queues a new Volley ImageRequest on the shared request queue. That request's listener then
 * writes either the bitmap or the default image into the holder of the row it was bound to.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.SoftImageDto;
import com.caldelor.ylk.util.ScreenUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.util.ArrayList;
import java.util.List;

public class SoftImageAdapter extends BaseAdapter {

    private ArrayList<SoftImageDto> items;

    private Context context;

    private RequestQueue requestQueue;

    public SoftImageAdapter(Context context, List<SoftImageDto> items) {
        this.context = context;
        // The list must be an ArrayList, or this cast throws.
        this.items = (ArrayList<SoftImageDto>) items;
        requestQueue = VolleyManager.getInstance(context).getRequestQueue();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SoftImageViewHolder holder;
        if (convertView == null) {
            holder = new SoftImageViewHolder();
            convertView = View.inflate(context, R.layout.soft_image_listitem, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            // The width is set once per inflated row; for example, a 1080-pixel-wide screen gives
            // 540-pixel-wide images.
            layoutParams.width = ScreenUtil.getScreenWidth(context) / 2;
            holder.imageView.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        }else {
            holder = (SoftImageViewHolder) convertView.getTag();
        }
        SoftImageDto dto = items.get(position);

        // Bitmaps are decoded to at most 312 by 560 pixels in RGB_565, which uses two bytes per
        // pixel and has no alpha channel.
        ImageRequest imageRequest = new ImageRequest(dto.getImageUrl(), new ImageResponseListener(this, holder),
                312, 560, Bitmap.Config.RGB_565, new ImageErrorListener(this, holder));
        requestQueue.add(imageRequest);
        return convertView;
    }
}
