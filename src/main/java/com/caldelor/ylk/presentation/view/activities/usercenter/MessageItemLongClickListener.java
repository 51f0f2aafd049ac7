/*
 * Asks for confirmation before deleting a long-pressed message. DeleteConfirmClickListener
 * receives the pressed position; DeleteCancelClickListener does nothing.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final MessageListActivity activity;

	MessageItemLongClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("确定删除消息吗？");
		builder.setPositiveButton("确定", new DeleteConfirmClickListener(this, i)).setNegativeButton("取消", new DeleteCancelClickListener(this));
		// Not cancelable, so neither back nor an outside tap can close the dialog; only the two
		// buttons can.
		builder.setCancelable(false);
		builder.show();
		// true consumes the long press, so the list does not also deliver an item click and open
		// the message.
		return true;
	}
}
