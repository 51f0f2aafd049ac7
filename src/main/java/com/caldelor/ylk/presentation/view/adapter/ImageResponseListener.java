/*
 * Volley success callback for one SoftImageAdapter image request. It puts the loaded bitmap into
 * the ImageView of the row holder it was built with.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.graphics.Bitmap;

import com.android.volley.Response;

class ImageResponseListener implements Response.Listener{

    final SoftImageAdapter outer;

    final SoftImageViewHolder holder;

    ImageResponseListener(SoftImageAdapter outer, SoftImageViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type hands over an Object; ImageRequest delivers a Bitmap, so the cast
        // holds.
        setBitmap((Bitmap) response);
    }

    public void setBitmap(Bitmap bitmap) {
        this.holder.imageView.setImageBitmap(bitmap);
    }
}
