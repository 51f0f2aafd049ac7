/*
 * A dialog button handler that does nothing; the dialog's own button handling still closes the
 * dialog.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.DialogInterface;

/**
 * 取消卸载，不做处理
 */
class UninstallCancelListener implements DialogInterface.OnClickListener {

	final AppUninstallSystemFragment fragment;

	UninstallCancelListener(AppUninstallSystemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
