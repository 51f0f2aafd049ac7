/*
 * Robolectric tests of the destination map, the panorama and navigation screens it starts, and the
 * BaiduLocationService singleton. Each test starts from a reset app state and the position set in
 * WebAndMapScreens.setUp. The map tests check the intents started by its buttons, and the service
 * tests check what observers are told and what is stored through PreferenceUtil.
 */
package com.caldelor.ylk.baidu;

import static com.caldelor.ylk.WebAndMapScreens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.caldelor.ylk.R;
import com.caldelor.ylk.WebAndMapScreens;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The destination map, its panorama and navigation, and the shared location service. */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapScreensTest {

    @Before
    public void setUp() throws Exception {
        WebAndMapScreens.setUp(); // the device stands in Shenzhen
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        WebAndMapScreens.tearDown();
    }

    private LocationActivity_ openMap() {
        // The destination is passed as the strings "22.55" and "114.06", and idling the main
        // looper afterwards runs the work the screen posted while it was being created.
        LocationActivity_ map = Robolectric.buildActivity(LocationActivity_.class,
                LocationActivity_.createLocationHelper(app()).latitude("22.55").longitude("114.06").get()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    @Test
    public void mapShowsMyCityAndOpensPanoramaOfTheDestination() {
        LocationActivity_ map = openMap();
        // The title is the device's city from the setUp position, not the destination's.
        assertEquals("深圳市", map.toolbar.getTitle().toString());

        map.findViewById(R.id.pano).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // starts.
        Intent pano = shadowOf(map).getNextStartedActivity();
        assertEquals(PanoramaActivity.class.getName(), pano.getComponent().getClassName());
        // The destination strings reach the panorama as doubles, along with type 1.
        assertEquals(1, pano.getIntExtra("type", -1));
        assertEquals(22.55, pano.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(114.06, pano.getDoubleExtra("longitude", 0), 1e-9);

        PanoramaActivity panorama = Robolectric.buildActivity(PanoramaActivity.class, pano).setup().get();
        Toolbar bar = (Toolbar) panorama.findViewById(R.id.toolbar);
        assertEquals("全景", bar.getTitle().toString());
        // The panorama keeps the destination's longitude. Toolbar has no accessor for its
        // navigation button, so the test reads it from mNavButtonView, and clicking it finishes
        // the screen.
        assertEquals(114.06, panorama.longitude, 1e-9);
        ((View) ReflectionHelpers.getField(bar, "mNavButtonView")).performClick();
        assertTrue(panorama.isFinishing());
    }

    @Test
    public void navigateStartsTheGuideOncePerVisit() {
        LocationActivity_ map = openMap();
        // The first click starts the guide with a BNRoutePlanNode; the guide shows "商户位置" as the
        // first child of its content and finishes on back.
        map.findViewById(R.id.guider).performClick();
        Intent guide = shadowOf(map).getNextStartedActivity();
        assertEquals(BNDemoGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getSerializableExtra("routePlanNode") instanceof BNRoutePlanNode);
        BNDemoGuideActivity guideScreen = Robolectric.buildActivity(BNDemoGuideActivity.class, guide).setup().get();
        ViewGroup content = (ViewGroup) guideScreen.findViewById(android.R.id.content);
        assertEquals("商户位置", ((TextView) content.getChildAt(0)).getText().toString());
        guideScreen.onBackPressed();
        assertTrue(guideScreen.isFinishing());

        // A second click on the same map starts nothing and only toasts "正在跳转导航页", so navigation
        // starts once per map screen.
        map.findViewById(R.id.guider).performClick();
        assertNull(shadowOf(map).getNextStartedActivity());
        assertEquals("正在跳转导航页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigateWaitsForMyOwnPosition() {
        // Clearing the position before the map opens leaves it without the device's own location,
        // and then the guide button starts no activity.
        LocationClient.setLastLocation(null);
        LocationActivity_ map = openMap();
        map.findViewById(R.id.guider).performClick();
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void serviceSavesTheFixAndServesItFromCacheForFifteenSeconds() {
        List<Object> told = new ArrayList<>();
        BaiduLocationService service = BaiduLocationService.getInstance(app());
        service.addObserver((o, arg) -> told.add(arg));
        // With nothing cached, getLocation returns null and asks for a location. Once the looper
        // runs, observers are last told 1, and the city and latitude are saved to preferences.
        assertNull(service.getLocation());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, told.get(told.size() - 1));
        assertEquals("深圳市", PreferenceUtil.getString(app(), "LBS_CITY"));
        assertEquals(22.54f, PreferenceUtil.getFloat(app(), "LBS_LAT"), 1e-6);

        // The saved result is now served from the cache. Moving LBS_TIME 15000 ms into the past,
        // stored through the long put overload, makes getLocation return null again.
        LocationResult cached = service.getLocation();
        assertEquals("深圳市", cached.city);
        PreferenceUtil.put(app(), "LBS_TIME", System.currentTimeMillis() - 15000L);
        assertNull(service.getLocation());
    }

    @Test
    public void serviceTellsObserversWhyThereIsNoFix() {
        List<Object> told = new ArrayList<>();
        BaiduLocationService service = BaiduLocationService.getInstance(app());
        service.addObserver((o, arg) -> told.add(arg));
        BDLocation failed = new BDLocation();
        // A location of loc type 167 makes the service tell observers 2 after the looper runs, and
        // LBS_CITY stays unset, so it reads as "".
        failed.setLocType(167);
        LocationClient.setLastLocation(failed);
        service.getLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, told.get(told.size() - 1));
        assertEquals("", PreferenceUtil.getString(app(), "LBS_CITY"));

        // With no active network, observers are told 3 during getLocation itself, since no looper
        // run comes before the check.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        service.getLocation();
        assertEquals(3, told.get(told.size() - 1));
    }
}
