/*
 * Handles a tap on an EssentialSoftAdapter selection icon. It toggles that row's state, then sends
 * message 1 to the adapter's handler so the screen can react.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.os.Message;
import android.view.View;

class SoftItemClickListener implements View.OnClickListener {

	final EssentialSoftAdapter adapter;

	SoftItemClickListener(EssentialSoftAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// The tag is the row position Integer set in EssentialSoftAdapter.getView.
		int pos = (Integer) view.getTag();
		adapter.toggleCheck(pos);
		final Message message = adapter.handler.obtainMessage(1);
		adapter.handler.sendMessage(message);
	}
}
