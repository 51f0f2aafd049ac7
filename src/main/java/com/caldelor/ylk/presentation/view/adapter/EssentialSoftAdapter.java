/*
 * Shows a list of SoftDto downloads in soft_manage_listitem rows and keeps a selection flag for
 * each row. checkedStates runs parallel to softs, holding "1" for selected and "0" for unselected.
 * It starts all selected and is resized by setSofts or syncCheckStates when the list is replaced.
 * Only checkable rows show the selection icon; the others show a status text instead. Tapping the
 * icon runs SoftItemClickListener, which toggles the row's flag and posts message 1 to the
 * handler. getSelectedPositions later reports the selected rows that are checkable.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.util.DownloadStatusText;
import com.caldelor.ylk.util.DownloadCountFormatter;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.PackageUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EssentialSoftAdapter extends BaseAdapter {

	public static final String	TAG				= LogUtil.tagFor(
														EssentialSoftAdapter.class,
														true);

	private Context				context;

	private List<SoftDto>		softs;

	private ImageLoader			imageLoader;

	/**
	 * Indexed by the same positions as softs. getView and toggleCheck read it by row position, so
	 * it must be at least as long as softs.
	 */
	private List<String>		checkedStates	= new ArrayList<String>();
	
	/**
	 * Receives a message with what 1 after each selection toggle. It is package-private so
	 * SoftItemClickListener can reach it.
	 */
	Handler						handler;

	public EssentialSoftAdapter(Context context, List<SoftDto> softs, Handler handler) {
		imageLoader = VolleyManager.getInstance(context).getImageLoader();
		this.context = context;
		this.softs = softs;
		this.handler = handler;
		initCheckStates();
	}
	
	/**
	 * Appends one "1" per item to whatever is already in the list, without clearing it first. The
	 * constructor calls it on the new, empty list.
	 */
	public void initCheckStates() {
		for (int i = 0; i < softs.size(); i++) {
			checkedStates.add("1");
		}
	}

	public void syncCheckStates() {
		if (softs != null && checkedStates != null) {
			int checkedStateNum = checkedStates.size();
			int software_num = softs.size();
			// When the list grows, existing states are kept and new rows start selected; for
			// example, 3 states and 5 softs append two "1" entries. When the size is the same or
			// smaller, every state is rebuilt as "1", so earlier deselections are lost.
			if (checkedStateNum < software_num) {
				for (int i = checkedStateNum; i < software_num; i++) {
					checkedStates.add("1");
				}
			} else {
				checkedStates = new ArrayList<String>();
				for (int i = 0; i < software_num; i++) {
					checkedStates.add("1");
				}
			}
		}
	}

	public void setSofts(List<SoftDto> softs) {
		this.softs = softs;
		this.syncCheckStates();
	}

	/**
	 * Flips "1" to "0" and back, and leaves any other value unchanged. pos must be inside
	 * checkedStates, or get throws.
	 */
	public void toggleCheck(int pos) {     
	    if("1".equals(checkedStates.get(pos))){
	        checkedStates.set(pos, "0");
	    }else if("0".equals(checkedStates.get(pos))){
	        checkedStates.set(pos, "1"); 
	    }
    }

	/**
	 * Returns the selected list positions joined by commas, e.g. "0,2,5". It counts only rows
	 * that are selected and checkable, and returns "" when there are none.
	 */
	public String getSelectedPositions() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < checkedStates.size(); i++) {
			String state = checkedStates.get(i);
			if ("1".equals(state) && this.isCheckable(i)) {
				sb.append(i);
				sb.append(",");
			}
		}
		String s = sb.toString();
		if (!"".equals(s)) {
			// Drops the trailing comma left by the loop.
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view never asks getView for a row in that
		// case.
		return (softs == null) ? (0) : (softs.size());
	}

	@Override
	public Object getItem(int position) {
		return (softs == null) ? (null) : (softs.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SoftDto soft = softs.get(position);
		SoftViewHolder holder;
		if (convertView == null) {
			holder = new SoftViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.soft_manage_listitem, parent, false);
			holder.icon = (NetworkImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.downloadCountView = (TextView) convertView
					.findViewById(R.id.download_count);
			holder.recommendView = (TextView) convertView
					.findViewById(R.id.recommend);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.icon_selected);
			holder.sizeView = (TextView) convertView
					.findViewById(R.id.size);
			holder.statusView = (TextView) convertView.findViewById(R.id.btn_state);
			convertView.setTag(holder);
		} else {
			holder = (SoftViewHolder) convertView.getTag();
		}
		// A new listener is attached on each bind. The position it acts on comes from the tag set
		// below, which is refreshed on every bind, so a recycled icon reports its current row.
		holder.checkIcon.setOnClickListener(new SoftItemClickListener(this));
		
		int status = soft.getStatus();
		
		// Checkable rows show the selection icon and hide the status text; all other rows do the
		// reverse.
		if (this.isCheckable(position)) {
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.statusView.setVisibility(View.GONE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
			holder.statusView.setVisibility(View.VISIBLE);
		}
		
		holder.statusView.setText(DownloadStatusText.getStatusText(status, soft.getId()));
		holder.checkIcon.setTag(position);
		// While no states exist, the icon keeps whatever image it had before.
		if (checkedStates != null && checkedStates.size() > 0) {
			String s = checkedStates.get(position);
			if ("1".equals(s)) {
				holder.checkIcon.setImageResource(R.drawable.icon_selected);
			} else if("0".equals(s)) {
				holder.checkIcon.setImageResource(R.drawable.icon_unselected);
			} 
		}
		holder.icon.setDefaultImageResId(R.drawable.default_app_icon);
		holder.icon.setErrorImageResId(R.drawable.default_app_icon);
		// The icon URL is built from the host returned by NetworkUtil, fixed port 8300, and the
		// item's relative icon path.
		holder.icon.setImageUrl("http://"+NetworkUtil.getHost(context)+":8300/dj/"+soft.getRIconPath(), imageLoader);
		holder.sizeView.setText(soft.getSize());
		// Cleared explicitly so a recycled row does not keep the previous item's recommendation
		// text.
		if (!TextUtils.isEmpty(soft.getRecommend())) {
			holder.recommendView.setText(soft.getRecommend());
		} else {
			holder.recommendView.setText("");
		}
		holder.downloadCountView.setText(DownloadCountFormatter
				.formatDownloadCount(soft.getDownloadCnt()));
		if (!TextUtils.isEmpty(soft.getSize())) {
			holder.sizeView.setText(soft.getSize());
		}
		// The name is set only when it is non-empty, so an empty name leaves the recycled row's
		// earlier text in place.
		if (!TextUtils.isEmpty(soft.getName())) {
			holder.nameView.setText(soft.getName());
		}
		return convertView;
	}

	/**
	 * Returns true only when localUri is non-empty and the content resolver can open it for
	 * reading and close it again. A failure to open or close is logged and gives false.
	 */
	public boolean canOpenFile(String localUri) {
		boolean canOpen = false;
		if (!TextUtils.isEmpty(localUri)) {
			Uri uri = Uri.parse(localUri);
			ParcelFileDescriptor file;
			try {
				file = context.getContentResolver().openFileDescriptor(uri, "r");
				file.close();
				canOpen = true;
			} catch (FileNotFoundException e) {
				LogUtil.error(TAG, "Failed to open download " + localUri, e);
			} catch (IOException e) {
				LogUtil.error(TAG, "Failed to open download " + localUri, e);
			}
		}
		return canOpen;
	}

	/**
	 * Decides whether a row may be selected. Status STATUS_FAILED or 64 is always checkable.
	 * Otherwise an installed package is not checkable. An uninstalled package is checkable only
	 * when its status is STATUS_SUCCESSFUL and its local file can no longer be opened, and any
	 * other status gives false. For example, a successful download whose file was deleted is
	 * checkable, while one whose file still opens is not.
	 */
	public boolean isCheckable(int position) {
		boolean checkable = false;
		SoftDto soft = softs.get(position);
		int status = soft.getStatus();
		if (status == DownloadManager.STATUS_FAILED
				|| status == 64) {
			checkable = true;
		} else {
			if (PackageUtil.isInstalled(context, soft.getPackageName())) {
				checkable = false;
			} else {
				if (status == DownloadManager.STATUS_SUCCESSFUL) {
					checkable = this.canOpenFile(soft.getLocalUri()) ? false
							: true;
				}
			}
		}
		return checkable;
	}
}
