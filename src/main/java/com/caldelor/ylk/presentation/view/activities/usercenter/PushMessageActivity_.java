/*
 * Shows a message list over MessageListActivity. onCreate registers this activity with a private
 * notifier while the parent's onCreate runs, then inflates activity_push_message. That inflation
 * fires the notifier, which calls onViewChanged to bind the ListView and toolbar and then run
 * initUi. Two static factories, createIntent and intent, return the same kind of launch builder.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushMessageActivity_ extends MessageListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier fired by the setContentView overrides; this activity is its only
     * listener.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // The previous static notifier is saved so it can be restored once registration and the
        // parent's onCreate are done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // First binding of messageList and toolbar happens here, after the parent's onCreate.
        setContentView(R.layout.activity_push_message);
    }

    private void registerNotifier(Bundle bundle)
    {
        // Attaches to the current notifier, which onCreate has just made this activity's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Firing after super.setContentView lets the view lookups find the new layout.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static PushMessageIntentBuilder createIntent(Context context)
    {
        return new PushMessageIntentBuilder(context);
    }

    public static PushMessageIntentBuilder intent(Context context)
    {
        // Delegates to createIntent, so both factories give identical builders.
        return createIntent(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms below API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            // Triggered only by the initial key-down of the back key, not by its repeats.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        messageList = (ListView)hasViews.findViewById(R.id.message_list);
        toolbar = (Toolbar)hasViews.findViewById(R.id.message_toolbar);
        // initUi runs with both fields set; a field is null if its id is missing from the layout.
        initUi();
    }
}
