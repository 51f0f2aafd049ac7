/*
 * Deletes one stored message when the user confirms the long-press dialog. It reads the row's id
 * from the list's cursor and asks BadgeProvider to remove that row.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.DialogInterface;
import android.database.Cursor;

import com.caldelor.ylk.daogenerator.MessageBoxDao;
import com.caldelor.ylk.module.badge.BadgeProvider;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

	final MessageItemLongClickListener parent;
	/**
	 * List position captured at long-press time; it indexes the adapter's rows as they stand when
	 * the button is pressed.
	 */
	final int position;

	DeleteConfirmClickListener(MessageItemLongClickListener p, int position) {
		this.parent = p;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		Cursor cursor = (Cursor) parent.activity.adapter.getItem(position);
		long id = cursor.getLong(cursor.getColumnIndex(MessageBoxDao.Properties.Id.columnName));

		BadgeProvider.deleteMessage(parent.activity, id);
		// Redraws the list so the removed row stops showing.
		parent.activity.adapter.notifyDataSetChanged();
	}
}
