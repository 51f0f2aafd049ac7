/*
 * Shows a destination on a Baidu map and offers moving to the device's fix, a traffic toggle, a
 * street panorama and turn-by-turn navigation from the fix to the destination. onCreate
 * initialises the map SDK and map manager, starts a location client that feeds locationListener,
 * sets up the navigation engine when external storage is mounted, and registers a geocoder
 * listener. The mapView, toolbar and coordinate texts are not set here: LocationActivity_ binds
 * them and then calls initMapView, which parses the destination and draws its marker. locationData
 * holds the device fix needed by moveToLocation and launchNavigation, and navigationReady lets
 * each resume launch navigation at most once.
 */
package com.caldelor.ylk.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaiduMapActivity extends BaseActivity {

    private GeoCoder geoCoder;

    public LocationClient locationClient = null;
    /**
     * Receives fixes from locationClient; it is registered in onCreate and onRestart and removed
     * in onStop.
     */
    public BDLocationListener locationListener = new BaiduLocationListener(this);

    private double latitude;
    private double longitude;
    boolean autoLocate = true;
    /**
     * The value passed to the map on the next toggleTraffic call; it starts true, so the first
     * toggle enables traffic.
     */
    boolean trafficEnabled = true;
    /**
     * Set on each onResume and cleared after a launch, so one resume allows one navigation start.
     */
    private boolean navigationReady;
    BaiduMap baiduMap;
    MapView mapView;
    String latitudeText;
    String longitudeText;
    MyLocationData locationData;
    Toolbar toolbar;
    static final String tag = LogUtil.buildTag(BaiduMapActivity.class, true);
    String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialised with the application context before the map manager and
        // location client are created.
        SDKInitializer.initialize(ZnkeApplication.getInstance());
        initMapManager(ZnkeApplication.getInstance());

        // 实现百度定位
        locationClient = new LocationClient(getApplicationContext());//声明LocationClient
        locationClient.registerLocationListener(locationListener);//注册监听函数
        initLocationOptions();
        locationClient.start();//开始定位

        // Navigation is set up only when the external storage folder exists or could be prepared.
        if (prepareSdcardDir())
            initNavi();

        geoCoder = GeoCoder.newInstance();
        GeoCodeListener geoCodeListener = new GeoCodeListener(this);
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
    }

    /**
     * The manager is built once per activity, but init runs on every call.
     */
    public void initMapManager(Context context) {
        if (mapManager == null) {
            mapManager = new BMapManager(context);
        }
        mapManager.init(new BaiduPermissionListener());
    }

    @Override
    public void initPresenter() { }

    public void initMapView() {
        // Both texts must be present and parse as doubles; otherwise the destination falls back to
        // 0.0, 0.0. For example, a latitudeText of "abc" logs the error and zeroes both values.
        if (!TextUtils.isEmpty(latitudeText) && !TextUtils.isEmpty(longitudeText)) {
            try {
                latitude = Double.parseDouble(latitudeText);
                longitude = Double.parseDouble(longitudeText);
            } catch (NumberFormatException ex) {
                LogUtil.log(tag, "NumberFormatException");
                latitude = 0.0;
                longitude = 0.0;
            }
        } else {
            latitude = 0.0;
            longitude = 0.0;
        }

        // mapView must already be bound, since its map is read here and then used by the marker
        // and the location layer.
        initToolbar();
        baiduMap = mapView.getMap();
        addDestinationMarker();
        baiduMap.setMyLocationEnabled(true);
    }

    public void initToolbar() {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    public void moveToLocation() {
        if (locationData == null) return; // no fix yet: nothing to move to
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(locationData.latitude, locationData.longitude));
        baiduMap.animateMapStatus(update);
    }

    /**
     * Applies the current flag and then inverts it, so the first call turns traffic on, the second
     * turns it off, and so on.
     */
    public void toggleTraffic() {
        if (trafficEnabled) {
            baiduMap.setTrafficEnabled(trafficEnabled);
            trafficEnabled = false;
        } else {
            baiduMap.setTrafficEnabled(trafficEnabled);
            trafficEnabled = true;
        }
    }

    /**
     * Passes the destination coordinates with type 1, the only type for which PanoramaActivity
     * loads a panorama.
     */
    public void openPanorama() {
        Intent panoramaIntent = new Intent();
        panoramaIntent.putExtra("type", 1);
        panoramaIntent.putExtra("longitude", longitude);
        panoramaIntent.putExtra("latitude", latitude);
        panoramaIntent.setClass(this, PanoramaActivity.class);
        startActivity(panoramaIntent);
    }

    public void startNavigation() {
        // If the flag is set but the navigation engine is not yet initialised, nothing happens and
        // the flag stays set for a later tap. When the flag is not set, only a toast is shown.
        if (navigationReady) {
            if (BaiduNaviManager.isNaviInited()) {
                launchNavigation(BNRoutePlanNode.CoordinateType.BD09_MC);
                navigationReady = false;
            }
        }
        else
            ToastUtil.showToast(ZnkeApplication.getInstance(), "正在跳转导航页", Toast.LENGTH_SHORT);

    }

    /**
     * Uses the parsed destination, so it must run after initMapView has set latitude and
     * longitude.
     */
    public void addDestinationMarker() {
        LatLng ll = new LatLng(this.latitude, this.longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.mark);
        MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap);
        baiduMap.addOverlay(option);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-registers the listener that onStop removed before restarting updates.
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    @Override
    protected void onStop() {
        // 关闭定位
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationListener);
        super.onStop();
    }


    private void initLocationOptions() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");//设置返回值的坐标类型
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setScanSpan(0);
        option.setAddrType("all");
        option.setOpenGps(true);//表示需要使用GPS
        option.disableCache(true);//是否禁用缓存
        option.setPriority(2);
        option.setProdName(getResources().getString(R.string.app_name));
        locationClient.setLocOption(option);
    }

    /**
     * Returns false when external storage is not mounted or when creating the folder throws. Once
     * storage is mounted, the result is true unless mkdir throws.
     */
    private boolean prepareSdcardDir() {
        boolean success = false;
        // Stored in the field because initNavi builds the library path and the SDK folder from it.
        sdcardPath = getSdcardPath();
        if (sdcardPath != null) {
            File file = new File(sdcardPath, "BNSDKDemo");
            if (!file.exists())
                try {
                    file.mkdir();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return success;
                }
            success = true;
        }
        return success;
    }

    private BNOuterTTSPlayerCallback ttsCallback = new TtsCallback(this);
    private String sdcardPath = null;
    /**
     * Written by NaviInitCallback with the key check result and logged by AuthLogRunnable on the
     * UI thread.
     */
    String authMessage = null;
    public BMapManager mapManager = null;

    private void initNavi() {
        // Native libraries are looked up in a subfolder of the storage path, and the engine
        // reports its progress to NaviInitCallback.
        BaiduNaviManager.getInstance().setNativeLibraryPath(sdcardPath + "/BaiduNaviSDK_SO");
        BaiduNaviManager.getInstance().init(this, sdcardPath, "BNSDKDemo", new NaviInitCallback(this), ttsCallback);
    }

    private String getSdcardPath() {
        // Null unless external storage is mounted, which makes prepareSdcardDir return false.
        return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory().toString() : null;
    }

    private void launchNavigation(BNRoutePlanNode.CoordinateType type) {
        // A device fix with non-zero coordinates is required; without one the call does nothing.
        if (locationData != null && locationData.latitude != 0.0 && locationData.longitude != 0.0) {
            BNRoutePlanNode startNode = null;
            BNRoutePlanNode endNode = null;

            switch (type) {
                case BD09_MC:
                    // Both points are converted from latitude/longitude to Mercator, matching
                    // BD09_MC; the start is the device fix and the end is the destination.
                    Point startLoc = CoordinateConverter.LLConverter2MC(locationData.longitude, locationData.latitude);// 我的位置
                    Point endloc = CoordinateConverter.LLConverter2MC(longitude, latitude);
                    startNode = new BNRoutePlanNode(startLoc.x, startLoc.y, "我的位置", null, type);
                    endNode = new BNRoutePlanNode(endloc.x, endloc.y, "商户位置", null, type);
            }

            // Any other coordinate type leaves the nodes null, so no route is launched.
            if (startNode != null && endNode != null) {
                List<BNRoutePlanNode> list = new ArrayList<>();
                list.add(startNode);
                list.add(endNode);
                BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new NaviRoutePlanListener(this, startNode));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Re-arms startNavigation each time the activity returns to the foreground.
        navigationReady = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


}
