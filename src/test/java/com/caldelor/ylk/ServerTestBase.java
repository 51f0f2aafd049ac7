package com.caldelor.ylk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.caldelor.ylk.module.download.DownloadController;
import com.caldelor.ylk.module.download.DownloadQuery;
import com.caldelor.ylk.module.network.volley.ServerUrlRewriter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared set-up for tests that run the app's screens against the stand-in server: the server, the
 * Wi-Fi gateway at 127.0.0.1 (the stand-in router), a wait that runs the main looper, and the
 * app's static state dropped before and after each test (see AppState).
 */
public abstract class ServerTestBase {
    protected static String server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @Before
    public void pointAppAtServer() {
        AppState.reset();
        System.setProperty(ServerUrlRewriter.PROPERTY, server);
        app = RuntimeEnvironment.getApplication();
        gateway(0x0100007f);
    }

    @After
    public void dropSingletons() throws Exception {
        ExecutorService downloads = ReflectionHelpers.getStaticField(
                Class.forName("com.caldelor.ylk.module.download.DownloadThread"), "EXECUTOR");
        downloads.submit(() -> { }).get();
        AppState.reset();
        System.clearProperty(ServerUrlRewriter.PROPERTY);
    }

    /** Sets the Wi-Fi gateway (the router), lowest byte first as Android keeps it. */
    protected void gateway(int address) {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = address;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper (where Volley, AsyncTask and AA tasks report) until done holds, 20 s at most. */
    protected static void until(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** The rows of the app's download table (DownloadController, as the screens query it). */
    protected List<ContentValues> downloads() {
        DownloadController controller = new DownloadController(app.getContentResolver(), app.getPackageName());
        controller.setAccessAllDownloads(true);
        List<ContentValues> rows = new ArrayList<>();
        try (Cursor cursor = controller.query(new DownloadQuery().setOnlyIncludeVisibleInDownloadsUi(true))) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Waits until the download table holds count rows, all finished with the given status. */
    protected List<ContentValues> downloadsEnded(int count, int status) throws InterruptedException {
        try {
            until(count + " downloads with status " + status, () -> downloads().size() == count
                    && downloads().stream().allMatch(row -> row.getAsInteger("status") == status));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; have " + downloads());
        }
        return downloads();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
