/*
 * Forwards every click it receives to the action-click callback held by the SoftAdapter it was
 * built with.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final SoftAdapter outer;

	ActionClickListener(SoftAdapter outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View view) {
		outer.clickListener.onActionClick(view);
	}

}
