package com.caldelor.ylk.presentation.view;

import static com.caldelor.ylk.WebAndMapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.caldelor.ylk.AppState;
import com.caldelor.ylk.baidu.BaiduLocationService;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.LoginResponceDto;
import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;
import com.caldelor.ylk.util.LoginUtil;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.VolleyManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * Base of the mall screen tests: the stand-in server (its user following nothing, logged out), a device in
 * Shenzhen (where the stand-in shops are) located once and chosen as the city, as the mall home tab does at
 * start; logging in, following, and bounded waits that run the main looper while Volley works.
 */
public abstract class MallScreens {
    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void pointAppAtServerAndLocate() throws Exception {
        AppState.reset();
        System.setProperty("ylk.server", StubServer.start(0));
        BDLocation here = new BDLocation();
        here.setLatitude(22.54);
        here.setLongitude(114.05);
        here.setCity("深圳市");
        here.setAddrStr("深圳市福田区");
        LocationClient.setLastLocation(here);
        PreferenceUtil.put(app(), "choose_city", "深圳市");
        BaiduLocationService.getInstance(app()).getLocation(); // as CityPresenterImpl.startLocating
        shadowOf(Looper.getMainLooper()).idle();
        dropFollows();
    }

    /** Each test has its own Application: drop the singletons that hold it (see AppState). */
    @After
    public void dropFollowsAndSingletons() throws Exception {
        serverDown(false);
        dropFollows();
        AppState.reset();
    }

    /** The stand-in server lives on between tests: the user's follows of its shops and goods are dropped. */
    private static void dropFollows() {
        login();
        AtomicInteger done = new AtomicInteger();
        ApiClient.getInstance(app()).deleteCollections("1", "1,2,3", e -> { }, r -> done.incrementAndGet());
        ApiClient.getInstance(app()).deleteCollections("2", "g1,g2,g3,g4,g5,g6,g7,g8,g9,g10,g11,g12", e -> { }, r -> done.incrementAndGet());
        waitFor(() -> done.get() == 2);
        LoginUtil.clearLogin(app());
    }

    /** Starts a screen with the intent the app builds for it and waits until its requests are answered. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** Clicks a view of the screen and returns the intent of the screen it starts (null if none). */
    public static Intent click(Activity screen, View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Taps the list row showing item index (after any header rows) and returns the intent it starts. */
    public static Intent clickRow(Activity screen, ListView list, int index) {
        list.performItemClick(null, list.getHeaderViewsCount() + index, 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Lays the recycler out and taps the row at position. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static void assertStarts(Class<?> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
    }

    /** The goods detail page of the given goods. */
    public static void assertDetailOf(String fashionId, Intent started) {
        assertStarts(DetailWebActivity_.class, started);
        assertEquals(fashionId, started.getStringExtra("extra_id"));
        assertTrue(started.getStringExtra("extra_detail").endsWith("shangpinxiangqing.jsp?fashionId=" + fashionId));
    }

    /** Logs the stand-in server's user in and stores what LoginActivity stores. */
    public static void login() {
        AtomicReference<LoginResponceDto> dto = new AtomicReference<>();
        ApiClient.getInstance(app()).login("13800138000", "123456", e -> { }, r -> dto.set(r.getData()));
        waitFor(() -> dto.get() != null);
        PreferenceUtil.put(app(), "token", dto.get().getToken());
        PreferenceUtil.put(app(), "user_id", dto.get().getId());
        PreferenceUtil.put(app(), "islogin", true);
    }

    /** Follows a shop (type "1") or goods (type "2") for the logged-in user, as the follow buttons do. */
    public static void follow(String type, String id) {
        AtomicInteger done = new AtomicInteger();
        ApiClient.getInstance(app()).saveCollection(type, id, e -> { }, r -> done.incrementAndGet());
        waitFor(() -> done.get() == 1);
    }

    /** Makes the next requests fail to connect (true) or reach the stand-in server again (false). */
    public static void serverDown(boolean down) throws Exception {
        System.setProperty("ylk.server", down ? "http://127.0.0.1:1" : StubServer.start(0));
    }

    /** Runs the main looper until every request sent (and those their replies sent) is answered. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        Set<?> current = ReflectionHelpers.getField(VolleyManager.getInstance(app()).getRequestQueue(), "mCurrentRequests");
        waitFor(() -> {
            synchronized (current) {
                return current.isEmpty();
            }
        });
    }
}
