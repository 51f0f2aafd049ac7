/*
 * Handles the Cancel button of the delete-message dialog that MessageItemLongClickListener builds;
 * it takes no action, so the message stays stored.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.DialogInterface;

class DeleteCancelClickListener implements DialogInterface.OnClickListener {

	final MessageItemLongClickListener parent;

	DeleteCancelClickListener(MessageItemLongClickListener item) {
		this.parent = item;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Nothing to do; the dialog just closes.
	}
}
