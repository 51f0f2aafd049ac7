/*
 * Forwards each click on the view it is attached to to the fragment's onUninstallClick, passing
 * the clicked view along.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * 卸载界面事件监听
 */
class AppUninstallClickListener implements View.OnClickListener {

	final AppUninstallSystemFragment_ fragment;

	AppUninstallClickListener(AppUninstallSystemFragment_ fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onUninstallClick(view);
	}
}
