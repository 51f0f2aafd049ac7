/*
 * Lists apps from UninstallSoftDto items, with a checkbox on each row and a marker for system
 * apps. Selection is kept in checkedMap, keyed by package name, and in checkedCount, which starts
 * at zero; UninstallSystemCheckListener changes both. Each bind also asks PackageManager whether
 * the package has FLAG_SYSTEM, to show or hide the marker.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.logging.Logs;
import com.caldelor.ylk.presentation.model.dto.UninstallSoftDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UninstallSystemAdapter extends BaseAdapter {

	Context context;

	List<UninstallSoftDto> apps;

	Map<String, Boolean> checkedMap = null;
	
	/**
	 * Number of checked rows. It is zero after initCheckState, and the listener raises it on each
	 * check and lowers it on each uncheck.
	 */
	int checkedCount;

	public UninstallSystemAdapter(Context context, List<UninstallSoftDto> apps) {
		this.context = context;
		this.apps = apps;
		checkedMap = new HashMap<String, Boolean>();
		initCheckState();
	}

	void initCheckState() {
		for (int i = 0; i < apps.size(); i++) {
			String key = apps.get(i).getPackageName();
			checkedMap.put(key, false);
		}
		checkedCount = 0;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UninstallSystemViewHolder holder;
		if (convertView == null) {
			holder = new UninstallSystemViewHolder();
			convertView = View.inflate(context, R.layout.uninstall_system_listitem, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.localView = (TextView) convertView.findViewById(R.id.local);
			holder.sizeView = (TextView) convertView.findViewById(R.id.size);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.systemTagView = (TextView) convertView.findViewById(R.id.is_system);
			convertView.setTag(holder);
		} else {
			holder = (UninstallSystemViewHolder) convertView.getTag();
		}
		UninstallSoftDto dto = apps.get(position);
		holder.iconView.setImageDrawable(dto.getAppIcon());
		holder.nameView.setText(dto.getName());
		holder.localView.setText(dto.getLocal());
		holder.sizeView.setText(dto.getSize());
		
		try {
			// Queried on every bind, so the marker follows what PackageManager reports now rather
			// than anything stored in the dto.
			PackageManager pm = context.getPackageManager();
			PackageInfo pInfo;
			pInfo = pm.getPackageInfo(dto.getPackageName(), 0);
			// Tests the FLAG_SYSTEM bit of the application flags; any nonzero result marks a
			// system app.
			boolean isSystem = (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
			if (isSystem) {
				holder.systemTagView.setVisibility(View.VISIBLE);
			} else {
				holder.systemTagView.setVisibility(View.GONE);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Reached when the package is no longer installed. The tag is hidden.
			holder.systemTagView.setVisibility(View.GONE);
			Logs.info("UninstallSystemAdapter", "NameNotFoundException :", e);
		}
		
		holder.checkBox.setTag(dto.getPackageName());
		// Detached first so setting the restored state on a recycled box does not run the listener
		// and change checkedCount.
		holder.checkBox.setOnCheckedChangeListener(null);
		// Every shown package must be a key in checkedMap. A missing key gives null, and unboxing
		// that null throws.
		holder.checkBox.setChecked(checkedMap.get(holder.checkBox.getTag()));
		holder.checkBox.setOnCheckedChangeListener(new UninstallSystemCheckListener(this));
		return convertView;
	}
	
	public Map<String, Boolean> getCheckedMap() {
		return checkedMap;
	}
}
