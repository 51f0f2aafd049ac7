/*
 * Volley error callback for one SoftImageAdapter image request. When loading fails, it shows
 * default_image in the ImageView of the row holder it was built with.
 */
package com.caldelor.ylk.presentation.view.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.R;

class ImageErrorListener implements Response.ErrorListener {

    final SoftImageAdapter outer;

    final SoftImageViewHolder holder;

    ImageErrorListener(SoftImageAdapter outer, SoftImageViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.imageView.setImageResource(R.drawable.default_image);
    }
}
