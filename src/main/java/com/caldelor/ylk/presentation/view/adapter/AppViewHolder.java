/*
 * Holds the widget references of one app row: a network-loaded icon, several text views, an action
 * button, two panels, a status icon and a progress bar.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class AppViewHolder {

	NetworkImageView			icon;

	TextView					downloadCountView;

	TextView					downloadedSizeView;

	TextView					sizeView;

	Button						actionButton;
	
	TextView					nameView;
	
	LinearLayout leftPanel;
	
	LinearLayout				buttonPanel;

	ImageView					statusIcon;
	
	ProgressBar					progressBar;

}
