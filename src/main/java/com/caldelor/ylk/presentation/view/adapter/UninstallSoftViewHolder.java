/*
 * Caches the icon, name, location, size and checkbox views of one uninstall_soft_listitem row.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** 
 * 在使用ViewHolder之后, 一定要return convertView; 而不是return peculiarView; 否则就得不到复用 
 */ 
class UninstallSoftViewHolder{

	ImageView iconView;

	TextView nameView;

	TextView localView;

	TextView sizeView;

	CheckBox checkBox;

}
