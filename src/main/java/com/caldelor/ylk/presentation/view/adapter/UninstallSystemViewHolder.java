/*
 * Caches the views of one uninstall_system_listitem row, including the text view used as the
 * system-app marker.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class UninstallSystemViewHolder{

	ImageView iconView;

	TextView nameView;

	TextView localView;

	TextView sizeView;
	
	TextView systemTagView;

	CheckBox checkBox;

}
