/*
 * A plain field holder. EssentialSoftAdapter fills it once per inflated row and stores it as the
 * row view's tag.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Caches the views of a EssentialSoftAdapter row.
 */
class SoftViewHolder {

	NetworkImageView		icon;

	TextView				nameView;

	TextView				recommendView;

	TextView				downloadCountView;

	TextView				sizeView;
	
	TextView				statusView;

	ImageView				checkIcon;

}
