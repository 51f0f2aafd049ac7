/*
 * Lists apps from UninstallSoftDto items, with a checkbox on each row for choosing apps to
 * uninstall. Check state is kept in checkedMap, keyed by package name and all false at the start,
 * so it survives row recycling. UninstallSoftCheckListener updates both the map and checkedCount
 * whenever a box changes.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.UninstallSoftDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UninstallSoftAdapter extends BaseAdapter {

	Context context;

	List<UninstallSoftDto> apps;

	Map<String, Boolean> checkedMap = null;
	
	/**
	 * Starts at the number of apps. The listener lowers it on each check and raises it on each
	 * uncheck, so it tracks how many rows are unchecked. setCheckedCount overwrites it.
	 */
	int checkedCount;

	public UninstallSoftAdapter(Context context, List<UninstallSoftDto> apps) {
		this.context = context;
		this.apps = apps;
		checkedMap = new HashMap<String, Boolean>();
		initCheckState();
	}

	/**
	 * Apps with the same package name share one map entry.
	 */
	void initCheckState() {
		for (int i = 0; i < apps.size(); i++) {
			String key = apps.get(i).getPackageName();
			checkedMap.put(key, false);
		}
		checkedCount = apps.size();
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public int getCheckedCount() {
		return checkedCount;
	}
	
	public void setCheckedCount(int checkedCount) {
		this.checkedCount = checkedCount;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UninstallSoftViewHolder holder;
		if (convertView == null) {
			holder = new UninstallSoftViewHolder();
			convertView = View.inflate(context, R.layout.uninstall_soft_listitem, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.localView = (TextView) convertView.findViewById(R.id.local);
			holder.sizeView = (TextView) convertView.findViewById(R.id.size);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		} else {
			holder = (UninstallSoftViewHolder) convertView.getTag();
		}
		UninstallSoftDto dto = apps.get(position);
		holder.iconView.setImageDrawable(dto.getAppIcon());
		holder.nameView.setText(dto.getName());
		holder.localView.setText(dto.getLocal());
		holder.sizeView.setText(dto.getSize());
		holder.checkBox.setTag(dto.getPackageName());
		// The old listener is removed before setChecked, so restoring a recycled row's state does
		// not fire it and shift checkedCount or the map.
		holder.checkBox.setOnCheckedChangeListener(null);
		// Every package shown must be a key in checkedMap. A missing key gives null, and unboxing
		// that null throws.
		holder.checkBox.setChecked(checkedMap.get(holder.checkBox.getTag()));
		holder.checkBox.setOnCheckedChangeListener(new UninstallSoftCheckListener(this));
		return convertView;
	}
	
	public Map<String, Boolean> getCheckedMap() {
		return checkedMap;
	}
}
