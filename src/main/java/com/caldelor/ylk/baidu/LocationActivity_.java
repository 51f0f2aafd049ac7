/*
 * Subclass of BaiduMapActivity that reads the destination coordinates from intent extras and binds
 * its views when content is set. onCreate first registers this activity as a view-changed listener
 * and copies the extras, then runs the parent onCreate, then sets the layout. Setting the layout
 * calls onViewChanged, which finds the toolbar and map view, attaches click listeners and finally
 * calls initMapView. This order matters because initMapView parses latitudeText and longitudeText
 * and reads mapView, so both must be filled first.
 */
package com.caldelor.ylk.baidu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.caldelor.ylk.R;

public final class LocationActivity_
        extends BaiduMapActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle icicle) {
        // The activity's own notifier is swapped in around the parent onCreate and the previous
        // one is restored afterwards, so the registration made in inject lands in helper.
        org.androidannotations.api.view.OnViewChangedNotifier last = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(helper);
        inject(icicle);
        super.onCreate(icicle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(last);
        // Set after the parent onCreate, so the location client and navigation setup already exist
        // when initMapView runs.
        setContentView(R.layout.activity_shanshu_location);
    }

    private void inject(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies helper, so the views are re-bound and initMapView
        // runs again on each call.
        helper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static LocationActivityIntentBuilder createLocationHelper(Context context) {
        return new LocationActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5 does a non-repeated back press go to onBackPressed
        // here; the event still reaches super either way.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {

        toolbar = (Toolbar) finder.findViewById(R.id.toolbar);
        mapView = (MapView) finder.findViewById(R.id.bmapView);
        View locationButton = finder.findViewById(R.id.go_location);
        // Each listener is attached only when the layout contains that view, so a missing button
        // is skipped rather than causing a failure.
        if (locationButton != null)
            locationButton.setOnClickListener(new LocateClickListener(this));

        View navigateButton = finder.findViewById(R.id.guider);
        if (navigateButton != null)
            navigateButton.setOnClickListener(new SearchClickListener(this));

        View trafficButton = finder.findViewById(R.id.traffic);
        if (trafficButton != null)
            trafficButton.setOnClickListener(new ClearClickListener(this));

        View panoButton = finder.findViewById(R.id.pano);
        if (panoButton != null)
            panoButton.setOnClickListener(new RouteClickListener(this));

        // Runs last, after toolbar and mapView are bound.
        initMapView();
    }

    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        // Missing extras or keys leave the texts unchanged, initially null, which initMapView
        // turns into 0.0, 0.0.
        if (extras != null) {
            if (extras.containsKey("latitude"))
                latitudeText = extras.getString("latitude");

            if (extras.containsKey("longitude"))
                longitudeText = extras.getString("longitude");
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Refreshes the coordinate texts from the new intent; they are parsed again only when
        // initMapView next runs.
        injectExtras();
    }
}
