/*
 * Shows a list screen built on ReceiptAddressListActivity. onCreate registers this activity with
 * its own notifier around the parent's onCreate and then inflates my_address_layout. That
 * inflation, or any later setContentView call, fires the notifier. The notifier calls
 * onViewChanged, which binds the toolbar, the empty-state text and the address RecyclerView before
 * calling initViews. createIntent supplies a launching builder.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyAddressActivity_ extends ReceiptAddressListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Held per activity and fired from each of the three setContentView overloads below.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // Swapping in this notifier makes the static registration that follows attach to it. The
        // previous notifier is restored so later activity creations are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers the first onViewChanged, which means the parent's onCreate runs
        // before any view field is set.
        setContentView(R.layout.my_address_layout);
    }

    private void registerNotifier(Bundle bundle)
    {
        // Must run while this activity's notifier is the current one, which onCreate arranges.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every content change re-runs onViewChanged, so the view fields and initViews follow the
        // latest layout.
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

    public static MyAddressIntentBuilder createIntent(Context context)
    {
        // Each call gives a new builder bound to the given context.
        return new MyAddressIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms below API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        // Returns whatever the parent's key handling returns, even when onBackPressed was already
        // called above.
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        toolbar = (Toolbar)hasViews.findViewById(R.id.top_toolbar);
        emptyView = (TextView)hasViews.findViewById(R.id.empty_text);
        recyclerView = (RecyclerView)hasViews.findViewById(R.id.address_list);
        // Called after all three views are looked up; a view missing from the layout leaves its
        // field null.
        initViews();
    }
}
