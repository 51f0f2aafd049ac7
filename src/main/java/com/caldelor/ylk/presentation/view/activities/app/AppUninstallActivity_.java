/*
 * Connects AppUninstallActivity to the unistall_list_layout layout. While the superclass onCreate
 * runs, view notifications go to this instance's notifier; setting the layout afterwards makes
 * each setContentView overload call onViewChanged. That callback assigns the view pager, toolbar
 * and tab indicator, gives the search button a click listener and then calls initViews.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.viewpagerindicator.TabPageIndicator;

public final class AppUninstallActivity_
    extends com.caldelor.ylk.presentation.view.activities.app.AppUninstallActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap covers only the superclass onCreate; previous is restored so other
        // screens keep theirs.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.unistall_list_layout);
    }

    private void injectAnnotations(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the content is in place lets onViewChanged look the views up.
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the back key is mapped to onBackPressed by hand; the event is still
        // passed to the superclass.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews branchFragmentViewFinder_) {
        viewPager = ((ViewPager) branchFragmentViewFinder_.findViewById(R.id.view_pager));
        toolbar = ((Toolbar) branchFragmentViewFinder_.findViewById(R.id.bt_toolbar));
        tabIndicator = ((TabPageIndicator) branchFragmentViewFinder_.findViewById(R.id.tab_indicator));
        View view;
        // bt_search has no field; it only receives a listener, and only when the layout contains
        // it.
        view = branchFragmentViewFinder_.findViewById(R.id.bt_search);
        if (view!= null) {
            view.setOnClickListener(new SearchClickListener(this));
        }
        // initViews comes after all three fields are set.
        initViews();
    }

}
