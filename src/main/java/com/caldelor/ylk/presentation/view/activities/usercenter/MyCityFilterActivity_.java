/*
 * Builds a filter list screen over MyCityFilterActivity with the activity_my_province layout.
 * onCreate installs a private notifier, registers this activity with it and runs the parent's
 * onCreate before inflating. Each setContentView call then fires the notifier, which calls
 * onViewChanged. onViewChanged binds the toolbar and the RecyclerView and calls init. createIntent
 * returns a builder for launching it.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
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

public final class MyCityFilterActivity_ extends MyCityFilterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier; firing it always reaches this class's onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // The static notifier is swapped only for the span of the registration and the parent's
        // onCreate, and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The same layout resource is used by the city and district screens in this package.
        setContentView(R.layout.activity_my_province);
    }

    private void registerNotifier(Bundle bundle)
    {
        // Depends on the notifier installed just before it in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // The notifier is fired after super.setContentView, once the new views exist.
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

    public static MyCityFilterIntentBuilder createIntent(Context context)
    {
        // Hands back a new builder bound to the caller's context.
        return new MyCityFilterIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms below API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            // Acts only on the first key-down of the back key, never on its auto-repeats.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
        recyclerView = (RecyclerView)hasViews.findViewById(R.id.recycler_view);
        // The toolbar and list fields are set before init runs; either is null if its id is
        // absent.
        init();
    }
}
