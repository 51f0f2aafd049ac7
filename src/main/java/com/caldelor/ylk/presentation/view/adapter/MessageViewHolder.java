/*
 * Cache of one message row's icons and text views, built in MessageCursorAdapter.newView and read
 * back from the row tag in bindView.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {

    final MessageCursorAdapter adapter;
    ImageView readIcon;
    TextView titleView;
    TextView timeView;
    TextView contentView;
    ImageView flagIcon;

    MessageViewHolder(MessageCursorAdapter adapter){
        this.adapter=adapter;
    }
}
