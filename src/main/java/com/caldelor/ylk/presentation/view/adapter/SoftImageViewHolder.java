/*
 * Caches the single ImageView of a soft_image_listitem row, which the image callbacks write into.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.ImageView;

class SoftImageViewHolder {
    ImageView imageView;
}
