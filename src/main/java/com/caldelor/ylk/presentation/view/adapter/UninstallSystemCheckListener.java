/*
 * Keeps UninstallSystemAdapter's selection in step with a checkbox. It stores the new state under
 * the package name from the box's tag, raises checkedCount on check and lowers it on uncheck.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.CompoundButton;

class UninstallSystemCheckListener implements CompoundButton.OnCheckedChangeListener {

	final UninstallSystemAdapter adapter;

	UninstallSystemCheckListener(UninstallSystemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.checkedCount++;
			adapter.checkedMap.put((String)buttonView.getTag(), true);
		} else {
			adapter.checkedCount--;
			adapter.checkedMap.put((String)buttonView.getTag(), false);
		}
	}
}
