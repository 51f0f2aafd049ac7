/*
 * Lets the AppDetailActivity code run against real views. onCreate makes this instance's notifier
 * the current one, registers itself, runs the superclass onCreate, restores the previous notifier
 * and then sets the layout. Every setContentView overload fires viewHelper, which calls back
 * onViewChanged to look up each view by id, attach the click listeners and finally call initViews.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.widgets.HorizontalListView;
import com.caldelor.ylk.presentation.view.widgets.MyListView;

/**
 * Binds the detail layout to AppDetailActivity's view fields and wires their click listeners.
 * Loading and display stay in the superclass.
 */
public final class AppDetailActivity_
    extends AppDetailActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Owned by this instance; it receives the registration made in injectAnnotations and is fired
     * by each setContentView overload.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the global notifier in around the superclass onCreate sends any registration
        // made during that call to viewHelper; restoring previous afterwards leaves other screens'
        // notifiers as they were.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
        // The layout is set after super.onCreate, so AppDetailActivity.onCreate registers its
        // receiver before any view field is assigned.
        setContentView(R.layout.activity_apk_detail);
    }

    private void injectAnnotations(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made viewHelper.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the superclass has installed the content means findViewById can already
        // find the views.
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
        // Below API level 5 the framework does not call onBackPressed, so the first, non-repeated
        // back press calls it here; the key event still goes on to the superclass.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews softDetailViewFinder_) {
        // Each lookup runs against the newest content, so an id missing from the layout leaves its
        // field null.
        focusButton = ((Button) softDetailViewFinder_.findViewById(R.id.focus_button));
        divider = softDetailViewFinder_.findViewById(R.id.comment_divider);
        commentButton = ((Button) softDetailViewFinder_.findViewById(R.id.comment_button));
        commentList = ((MyListView) softDetailViewFinder_.findViewById(R.id.comment_list));
        errorLayout = ((LinearLayout) softDetailViewFinder_.findViewById(R.id.error_layout));
        toolbar = ((Toolbar) softDetailViewFinder_.findViewById(R.id.tb_detail));
        scrollView = ((ScrollView) softDetailViewFinder_.findViewById(R.id.scrollView));
        iconView = ((NetworkImageView) softDetailViewFinder_.findViewById(R.id.icon_view));
        contentLayout = ((LinearLayout) softDetailViewFinder_.findViewById(R.id.content_layout));
        screenshotList = ((HorizontalListView) softDetailViewFinder_.findViewById(R.id.screenshot_list));
        languageView = ((TextView) softDetailViewFinder_.findViewById(R.id.langauge));
        downloadInfoView = ((TextView) softDetailViewFinder_.findViewById(R.id.download_info));
        actionButton = ((Button) softDetailViewFinder_.findViewById(R.id.action_button));
        emptyLayout = ((RelativeLayout) softDetailViewFinder_.findViewById(R.id.empty_layout));
        loadingLayout = ((LinearLayout) softDetailViewFinder_.findViewById(R.id.loading_layout));
        recommendView = ((TextView) softDetailViewFinder_.findViewById(R.id.recommend_view));
        commentInput = ((EditText) softDetailViewFinder_.findViewById(R.id.comment_input));
        ratingBar = ((RatingBar) softDetailViewFinder_.findViewById(R.id.ratingBar));
        appNameView = ((TextView) softDetailViewFinder_.findViewById(R.id.app_name_view));
        versionView = ((TextView) softDetailViewFinder_.findViewById(R.id.version));
        categoryView = ((TextView) softDetailViewFinder_.findViewById(R.id.category));
        // Listeners are attached only to buttons the layout actually contains.
        if (actionButton!= null) {
            actionButton.setOnClickListener(new DetailOpenClickListener(this));
        }
        if (commentButton!= null) {
            commentButton.setOnClickListener(new DetailEditClickListener(this));
        }
        View view;
        // comment_record_delete has no field; only its click listener is kept.
        view = softDetailViewFinder_.findViewById(R.id.comment_record_delete);
        if (view!= null) {
            view.setOnClickListener(new DetailActionClickListener(this));
        }
        // initViews runs last because it and the helpers it calls use focusButton, toolbar,
        // screenshotList, ratingBar and commentList.
        initViews();
    }

}
