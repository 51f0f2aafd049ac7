/*
 * Provides a list screen on top of MyDistrictActivity with the activity_my_province layout.
 * onCreate puts a private notifier in place, registers this activity, runs the parent's onCreate,
 * restores the old notifier and inflates the layout. Every setContentView overload then fires the
 * notifier. The notifier calls onViewChanged, which binds the RecyclerView and toolbar and calls
 * init. No intent builder factory is defined here.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyDistrictActivity_ extends MyDistrictActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only this activity is registered on it; the setContentView overrides are its only triggers.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // Installing this notifier first makes the static registration that follows attach to it
        // instead of to another activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate means the parent's onCreate runs with unbound view
        // fields.
        setContentView(R.layout.activity_my_province);
    }

    private void registerNotifier(Bundle bundle)
    {
        // Valid only while this activity's notifier is current, which the order in onCreate
        // ensures.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each new layout rebinds the fields and runs init again.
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

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms below API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            // Fires once per press because a repeat count of 0 excludes held-key repeats.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        recyclerView = (RecyclerView)hasViews.findViewById(R.id.recycler_view);
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
        // Both fields are set before init is called.
        init();
    }
}
