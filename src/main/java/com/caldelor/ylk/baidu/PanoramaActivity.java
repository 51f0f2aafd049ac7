/*
 * Shows a street panorama at coordinates taken from the launching intent. onCreate makes sure the
 * application-wide map manager exists before the layout is set, then binds the toolbar and
 * panorama view. The panorama is loaded only when the intent's type extra is 1, as
 * BaiduMapActivity sends. Loading sets the position, starts PanoramaInfoLoader on a new thread and
 * attaches a load listener, and the view is destroyed before the activity.
 */
package com.caldelor.ylk.baidu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;

public class PanoramaActivity extends BaseActivity {
    private PanoramaView panoramaView;
    double longitude;
    double latitude;
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMapManager();
        setContentView(R.layout.activity_panorama);
        initViews();

        Intent intent = getIntent();
        if (intent != null) {
            // The defaults apply only when the extras are missing.
            longitude = intent.getDoubleExtra("longitude", 116.404);
            latitude = intent.getDoubleExtra("latitude", 39.945);
            loadPanorama(intent.getIntExtra("type", -1), longitude, latitude);
        }
    }

    @Override
    public void initPresenter() { }

    private void initMapManager() {
        ZnkeApplication application = (ZnkeApplication)getApplication();
        // Shared on the application, so the manager is built and initialised once and reused by
        // later panorama screens.
        if (application.mapManager == null)  {
            application.mapManager = new BMapManager(application);
            application.mapManager.init(new BaiduPermissionNoOpListener());
        }
    }

    private void initViews() {
        panoramaView = (PanoramaView) findViewById(R.id.panorama);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("全景");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new PanoramaCloseListener(this));
    }

    private void loadPanorama(int navigate, double longitude, double latitude) {
        panoramaView.setShowTopoLink(true);
        panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
        // Any other type, including the default -1 for a missing extra, leaves the view configured
        // but without a position.
        if (navigate == 1) {
            panoramaView.setPanorama(longitude, latitude);
            loadInBackground();
            panoramaView.setPanoramaViewListener(new PanoramaLoadLogger(this));
        }
    }

    private void loadInBackground() {
        // A new thread is started for each load, so the loader's work runs off the UI thread.
        new Thread(new PanoramaInfoLoader(this)).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The panorama view is released before the parent teardown.
        panoramaView.destroy();
        super.onDestroy();
    }

}
