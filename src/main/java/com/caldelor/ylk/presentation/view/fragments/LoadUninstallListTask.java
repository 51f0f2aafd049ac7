/*
 * Loads the system app list off the UI thread and hands the result to the fragment for display.
 * doInBackground calls loadSystemApps, and onPostExecute, which runs on the UI thread, passes the
 * list to showApps.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.AsyncTask;

import com.caldelor.ylk.presentation.model.dto.UninstallSoftDto;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

/** 
 * 更新应用列表
 */ 
class LoadUninstallListTask extends AsyncTask<Void, Void, ArrayList<UninstallSoftDto>> {

	final AppUninstallSystemFragment fragment;

	LoadUninstallListTask(AppUninstallSystemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected ArrayList<UninstallSoftDto> doInBackground(Void... params) {

		ArrayList<UninstallSoftDto> ignoreLists = null;
		try {
			ignoreLists = fragment.loadSystemApps();
		} catch (Exception e) {
			// Any failure is logged and the list stays null, so showApps then receives null.
			LogUtil.error(AppUninstallSystemFragment.TAG, "Exception :", e);
		}
		return ignoreLists;
	}
	
	@Override
	protected void onPostExecute(ArrayList<UninstallSoftDto> ignoreLists) {
		showUninstallList(ignoreLists);
	}
	
	
	protected void showUninstallList(ArrayList<UninstallSoftDto> ignoreLists) {
		fragment.showApps(ignoreLists);
	}
}
