package com.caldelor.ylk.presentation.view.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;

import com.caldelor.ylk.presentation.model.dto.UninstallSoftDto;
import com.caldelor.ylk.presentation.view.activities.app.AppUninstallActivity;
import com.caldelor.ylk.presentation.view.adapter.UninstallSystemAdapter;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ShellUtils;
import com.caldelor.ylk.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * One tab of the uninstall screen: a checkbox list of apps, and a button that uninstalls the
 * checked ones after a confirmation. Argument "type" 1 lists the apps the user installed, 2 the
 * system apps.
 */
public class AppUninstallSystemFragment extends Fragment {

	public static final String TAG = LogUtil.makeTag(AppUninstallSystemFragment.class, true);

	ListView listView;

	UninstallSystemAdapter adapter;

	ArrayList<UninstallSoftDto> uninstallApps = new ArrayList<UninstallSoftDto>();

	/** The checked apps of the running uninstall. */
	ArrayList<UninstallSoftDto> unusedApps = new ArrayList<UninstallSoftDto>();

	String selectedPackage;

	/** Released as each system uninstaller returns, so that the next one opens only then. */
	final Semaphore uninstallReturned = new Semaphore(0);

	AppUninstallActivity activity;

	private int type;

	private PackageRemovedReceiver packageReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (AppUninstallActivity) getActivity();
		type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
		packageReceiver = new PackageRemovedReceiver(this);
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		activity.registerReceiver(packageReceiver, filter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uninstallReturned.release();
	}

	@Override
	public void onDestroy() {
		// No uninstaller returns to this screen any more: a waiting uninstall task goes on.
		uninstallReturned.release(unusedApps.size());
		activity.unregisterReceiver(packageReceiver);
		super.onDestroy();
	}

	/** Called once the views are bound. */
	public void initViews() {
		new LoadUninstallListTask(this).execute();
	}

	/** Reads the installed packages of this tab's kind; runs off the main thread. */
	public ArrayList<UninstallSoftDto> loadSystemApps() {
		PackageManager pm = activity.getPackageManager();
		ArrayList<UninstallSoftDto> apps = new ArrayList<UninstallSoftDto>();
		for (PackageInfo info : pm.getInstalledPackages(0)) {
			ApplicationInfo app = info.applicationInfo;
			boolean system = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
			if (system != (type == 2) || info.packageName.equals(activity.getPackageName())) {
				continue;
			}
			UninstallSoftDto dto = new UninstallSoftDto();
			dto.setPackageName(info.packageName);
			dto.setName(app.loadLabel(pm).toString());
			dto.setAppIcon(app.loadIcon(pm));
			dto.setSourceDir(app.sourceDir);
			dto.setLocal((app.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0 ? "SD卡" : "手机内存");
			dto.setSize(Formatter.formatFileSize(activity, app.sourceDir == null ? 0 : new File(app.sourceDir).length()));
			apps.add(dto);
		}
		return apps;
	}

	public void showApps(List<UninstallSoftDto> apps) {
		uninstallApps.clear();
		if (apps != null) {
			uninstallApps.addAll(apps);
		}
		adapter = new UninstallSystemAdapter(activity, uninstallApps);
		listView.setAdapter(adapter);
		updateAppCount(uninstallApps.size());
	}

	/** Shows the count in this tab's title. */
	void updateAppCount(int count) {
		if (type == 2) {
			activity.setSystemCount(count);
		} else {
			activity.setInstalledCount(count);
		}
	}

	public void onUninstallClick(View view) {
		int checked = 0;
		if (adapter != null) {
			for (Map.Entry<String, Boolean> entry : adapter.getCheckedMap().entrySet()) {
				if (entry.getValue()) {
					checked++;
				}
			}
		}
		if (checked == 0) {
			ToastUtil.show(activity, "请先选择要卸载的应用");
			return;
		}
		new AlertDialog.Builder(activity).setTitle("应用卸载").setMessage("确定卸载选中的" + checked + "个应用？")
				.setPositiveButton("确定", new UninstallConfirmListener(this))
				.setNegativeButton("取消", new UninstallCancelListener(this)).show();
	}

	/** Deletes an app's package file with root rights; true when the shell succeeded. */
	static boolean removeFileAsRoot(String sourceDir) {
		return ShellUtils.execCommand("rm " + sourceDir, true, false).result == 0;
	}
}
