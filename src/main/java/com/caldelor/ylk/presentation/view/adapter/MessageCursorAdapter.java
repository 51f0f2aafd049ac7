/*
 * Turns rows of a message-box database cursor into list rows. newView inflates a row and caches
 * its child views in a MessageViewHolder tag; bindView, called for new and recycled rows alike,
 * reads title, content, push time, status and token columns by the DAO's column names and sets
 * both branches of each icon choice, so recycled rows keep no old state. The push-time value must
 * contain a space, since lastIndexOf gives -1 otherwise and substring then throws.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.daogenerator.MessageBoxDao;
import com.caldelor.ylk.presentation.view.activities.usercenter.MessageListActivity;

public class MessageCursorAdapter extends CursorAdapter {
    private Context context;
    private Cursor cursor;

    private MessageListActivity listener;

    public MessageCursorAdapter(Context context, Cursor c, MessageListActivity listener) {
        super(context, c);
        this.context = context;
        this.cursor = c;

        this.listener = listener;
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        MessageViewHolder holder = new MessageViewHolder(this);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.message_item, parent, false);

        holder.readIcon = (ImageView) view.findViewById(R.id.msg_faq);
        holder.titleView = (TextView) view.findViewById(R.id.info_name);
        holder.timeView = (TextView) view.findViewById(R.id.time_tv);
        holder.contentView = (TextView) view.findViewById(R.id.des_tv);
        holder.flagIcon = (ImageView) view.findViewById(R.id.msg_confirm);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        MessageViewHolder holder = (MessageViewHolder) view.getTag();

        // Columns are found by name through the DAO properties, so the cursor must include each of
        // them.
        holder.titleView.setText(cursor.getString(cursor.getColumnIndex(MessageBoxDao.Properties.title.columnName)));
        holder.contentView.setText(cursor.getString(cursor.getColumnIndex(MessageBoxDao.Properties.content.columnName)));
        // show the push time without its last space-separated part
        holder.timeView.setText(cursor.getString(cursor.getColumnIndex(MessageBoxDao.Properties.pushTime.columnName)).substring(
                0,
                cursor.getString(cursor.getColumnIndex(MessageBoxDao.Properties.pushTime.columnName)).lastIndexOf(" ")
        ).toString());

        // Status text "0" selects the unread icon and any other value the read icon; the status
        // column must not be null here.
        if (cursor.getString(cursor.getColumnIndex(MessageBoxDao.Properties.msgStatus.columnName)).equals("0")) {
            holder.readIcon.setBackgroundResource(R.drawable.msg_unreaded);
        } else {
            holder.readIcon.setBackgroundResource(R.drawable.msg_icon_readed);
        }

        // A null or empty token hides the confirm icon; any other text shows it, with its
        // background reset on each bind.
        if(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(MessageBoxDao.Properties.token.columnName)))){
            holder.flagIcon.setVisibility(View.GONE);
        }else{
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setBackgroundResource(R.drawable.msg_icon_confirm);
        }
    }
}
