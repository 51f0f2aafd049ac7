/*
 * Uninstalls each app ticked in the fragment's adapter, working on a background thread. It first
 * rebuilds the fragment's unusedApps from the checked map, then handles the apps one by one. On a
 * rooted device it deletes the package file. Otherwise it launches the system uninstall screen and
 * waits on uninstallReturned before moving to the next app.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.service.ZnkeAccessibilityService;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PackageUtil;
import com.caldelor.ylk.util.SystemStateUtil;
import com.caldelor.ylk.util.ToastUtil;

import java.util.Map;

/**
 * 卸载任务多线程
 */
class UninstallTask extends AsyncTask<Void, Integer, Void> {

	final AppUninstallSystemFragment fragment;

	UninstallTask(AppUninstallSystemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {

		final boolean rootMode = PackageUtil.isRooted();
		final Map<String, Boolean> selectedIds = fragment.adapter.getCheckedMap();
		// Cleared first so that apps from an earlier run are not handled again. Only entries whose
		// value is true are collected, and each duplicate package name in uninstallApps is added
		// again.
		fragment.unusedApps.clear();
		for (Map.Entry<String, Boolean> entry : selectedIds.entrySet()) {

			if (entry.getValue()) {
				for (int i = 0; i < fragment.uninstallApps.size(); ++i) {
					if (fragment.uninstallApps.get(i).getPackageName().equals(entry.getKey())) {
						fragment.unusedApps.add(fragment.uninstallApps.get(i));
					}
				}
			}
		}
		for (int i = 0; i < fragment.unusedApps.size(); ++i) {

			try {
				fragment.selectedPackage = fragment.unusedApps.get(i).getPackageName();
				// 有 root 权限时直接删除安装包
				if (rootMode) {
					if (AppUninstallSystemFragment.removeFileAsRoot(fragment.unusedApps.get(i).getSourceDir())) {
					} else {
						ToastUtil.showToast(ZnkeApplication.getInstance(), "无法卸载 "
								+ fragment.unusedApps.get(i).getName(), 0);
					}
				} else {

					// When the accessibility service is on, it is given the app's display name
					// before the uninstall screen opens.
					if (SystemStateUtil.isAccessibilityEnabled(fragment.getActivity())) {
						ZnkeAccessibilityService.setTargetAppName(PackageUtil.getAppName(fragment.getActivity(),
								fragment.selectedPackage));
					}

					Uri packageURI = Uri.parse("package:" + fragment.selectedPackage);
					Intent uninstallIntent = new Intent();
					uninstallIntent.setAction(Intent.ACTION_DELETE);
					uninstallIntent.setData(packageURI);
					fragment.startActivityForResult(uninstallIntent, 0);
					// 等这个卸载界面返回后再打开下一个
					fragment.uninstallReturned.acquire();
				}
			} catch (Exception e) {
				// A failure for one app is logged, and the loop goes on with the next app.
				LogUtil.error(AppUninstallSystemFragment.TAG,"卸载崩溃了",e);
			}
		}

		return null;
	}
}
