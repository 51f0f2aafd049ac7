/*
 * Restores the host activity's window to full opacity when a popup window is dismissed. It reads
 * the window attributes, sets alpha to 1.0 and writes them back.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗关闭时恢复窗口透明度
 */
class AppListDismissListener implements PopupWindow.OnDismissListener {

	final AppListFragment fragment;

	AppListDismissListener(AppListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = fragment.getActivity().getWindow()
				.getAttributes();
		lp.alpha = 1.0f;
		fragment.getActivity().getWindow().setAttributes(lp);
	}
}
