/*
 * Sets up a list screen on top of MyCityActivity, using the activity_my_province layout. onCreate
 * registers this activity with a private notifier while the parent's onCreate runs, then inflates
 * the layout. Each setContentView overload fires the notifier, whose call to onViewChanged binds
 * the RecyclerView and toolbar and then calls init. Unlike some sibling screens, it has no
 * createIntent factory.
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

public final class MyCityActivity_ extends MyCityActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired from each setContentView overload; this activity is its only listener.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes this notifier the target of the static registration below, then returns the
        // previous one so it can be restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation comes after super.onCreate, so the fields bound in onViewChanged are null
        // while the parent's onCreate runs.
        setContentView(R.layout.activity_my_province);
    }

    private void registerNotifier(Bundle bundle)
    {
        // Registration goes to the current notifier, so moving this call outside the
        // replaceNotifier pair in onCreate would attach it elsewhere.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Re-binding after each content change keeps the recyclerView and toolbar fields pointing
        // at the views now shown.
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
            // The first press of the back key also invokes onBackPressed here; the event then
            // continues to the parent.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        recyclerView = (RecyclerView)hasViews.findViewById(R.id.recycler_view);
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
        // init runs only after both fields are assigned.
        init();
    }
}
