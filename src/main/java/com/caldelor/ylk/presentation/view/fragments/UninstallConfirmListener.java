/*
 * Starts a fresh UninstallTask for the fragment on each button click; a new instance is needed
 * because an AsyncTask can be executed only once.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.DialogInterface;

/**
 * 确认卸载，启动卸载任务
 */
class UninstallConfirmListener implements DialogInterface.OnClickListener {

	final AppUninstallSystemFragment fragment;

	UninstallConfirmListener(AppUninstallSystemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new UninstallTask(fragment).execute();
	}
}
