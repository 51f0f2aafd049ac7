/*
 * Keeps UninstallSoftAdapter's selection in step with a checkbox. It records the new state under
 * the package name held in the box's tag, lowers checkedCount on check and raises it on uncheck.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.CompoundButton;

class UninstallSoftCheckListener implements CompoundButton.OnCheckedChangeListener {

	final UninstallSoftAdapter adapter;

	UninstallSoftCheckListener(UninstallSoftAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.checkedCount--;
			adapter.checkedMap.put((String)buttonView.getTag(), true);
		} else {
			adapter.checkedCount++;
			adapter.checkedMap.put((String)buttonView.getTag(), false);
		}
	}
}
