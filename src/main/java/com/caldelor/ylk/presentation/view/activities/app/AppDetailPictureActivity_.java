/*
 * Binds AppPictureActivity to the activity_appdetail_pictures layout. onCreate routes view
 * notifications to this instance's notifier while the superclass onCreate runs, then sets the
 * layout, and each setContentView overload fires onViewChanged. That callback assigns the pager
 * and its circle indicator and then sets the pager up.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class AppDetailPictureActivity_
    extends AppPictureActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made while the superclass onCreate runs go to viewHelper; the previous
        // notifier is put back afterwards so other screens keep theirs.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.activity_appdetail_pictures);
    }

    private void injectAnnotations(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after the superclass has set the content lets onViewChanged find the pager views.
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
        // Below API level 5 the first back press is mapped to onBackPressed here; the event still
        // reaches the superclass.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews softPictureViewFinder_) {
        // Either field stays null if the layout lacks its id.
        viewPager = ((ViewPager) softPictureViewFinder_.findViewById(R.id.pager));
        indicator = ((CirclePageIndicator) softPictureViewFinder_.findViewById(R.id.indicator));
        // setupPager must run after both viewPager and indicator are assigned.
        setupPager();
    }

}
