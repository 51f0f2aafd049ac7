/*
 * On a package-removed broadcast, drops the matching app from the fragment's uninstall list and
 * from the checked map, updates the shown count and refreshes the adapter.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 应用卸载后从列表中移除并刷新
 */
public class PackageRemovedReceiver extends BroadcastReceiver {

	final AppUninstallSystemFragment fragment;

	public PackageRemovedReceiver(AppUninstallSystemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
			// Walks backwards so a removal doesn't shift entries not yet visited: with three apps
			// and a match at index 1, index 0 is still checked next.
			for (int i = fragment.uninstallApps.size() - 1; i >= 0; --i) {
				if (intent.getData().getSchemeSpecificPart()
						.equals(fragment.uninstallApps.get(i).getPackageName())) {
					fragment.uninstallApps.remove(fragment.uninstallApps.get(i));
					fragment.adapter.getCheckedMap().remove(intent.getData().getSchemeSpecificPart());
					fragment.updateAppCount(fragment.uninstallApps.size());
				}
			}
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
