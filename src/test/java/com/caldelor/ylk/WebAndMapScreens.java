package com.caldelor.ylk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared set-up of the web, map and search screen tests: the stand-in server, a device position in
 * Shenzhen (not yet located), and a bounded wait that runs the main looper while Volley works.
 */
public final class WebAndMapScreens {
    private WebAndMapScreens() { }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setUp() throws Exception {
        AppState.reset();
        System.setProperty("ylk.server", StubServer.start(0));
        BDLocation here = new BDLocation();
        here.setLatitude(22.54);
        here.setLongitude(114.05);
        here.setCity("深圳市");
        here.setAddrStr("深圳市福田区");
        LocationClient.setLastLocation(here);
    }

    /** Each test has its own Application: drop the singletons that hold it (see AppState). */
    public static void tearDown() {
        AppState.reset();
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
