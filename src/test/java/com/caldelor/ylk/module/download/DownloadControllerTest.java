/*
 * Runs downloads end to end through DownloadController. Each test enqueues a DownloadRequest and
 * then polls the DownloadProvider rows through controller.query until a status or byte count shows
 * up. The provider is registered again for each test, since every test has its own Application.
 * Most files come from StubServer; the pause test uses a local HttpServer that sends its APK
 * slowly and records the Range header, so a resume can be checked byte for byte. tearDown waits on
 * an empty task on DownloadThread.EXECUTOR before stopping that local server.
 */
package com.caldelor.ylk.module.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Environment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * Downloads through DownloadController as the app store enqueues them (DownloadRecordTask's
 * request), from the stand-in server. Its APKs are too small to pause halfway, so the pause test
 * gets its APK from a small server here that sends it slowly and answers Range requests.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadControllerTest {

    /**
     * 300,000 bytes: serveApk's 20 pieces of 15,000 bytes at 100 ms apart take about two seconds,
     * which leaves time to pause partway.
     */
    private static final byte[] APK = new byte[300000];

    static {
        for (int i = 0; i < APK.length; i++) {
            // Each byte is the low 8 bits of its index, a repeating pattern rather than zeros, so
            // bytes written at a wrong offset usually fail the comparison.
            APK[i] = (byte) i;
        }
    }

    private static String base;
    private HttpServer server;
    private DownloadController controller;
    /**
     * Range header of the latest request to serveApk. It is volatile because the server's thread
     * writes it and the test thread reads it.
     */
    private volatile String lastRange;

    @BeforeClass
    public static void startServer() throws IOException {
        base = StubServer.start(0);
    }

    @Before
    public void setUp() {
        // Registers DownloadProvider under its authority so that the controller's content resolver
        // reaches it.
        Robolectric.setupContentProvider(DownloadProvider.class, DownloadContract.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        controller = new DownloadController(context.getContentResolver(), context.getPackageName());
        controller.setAccessAllDownloads(true);
    }

    @After
    public void tearDown() throws Exception {
        DownloadThread.EXECUTOR.submit(() -> { }).get();
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void downloadRunsToTheEndWithTheBytesOnDisk() throws Exception {
        String url = base + "/apk/com.example.demo.apk";
        long id = enqueue(url);

        // Waits for status 8, then fetches the same URL directly to get the bytes the file must
        // match.
        ContentValues row = await(id, 8);
        byte[] apk = new URL(url).openStream().readAllBytes();
        assertEquals("res-7", row.getAsString("resouce_id"));
        assertEquals("com.example.demo", row.getAsString("package"));
        // Both the byte count so far and the total size must equal the length of the directly
        // fetched file.
        assertEquals(apk.length, (long) row.getAsLong("bytes_so_far"));
        assertEquals(apk.length, (long) row.getAsLong("total_size"));
        File file = new File(Uri.parse(row.getAsString("local_uri")).getPath());
        // The file lies in the ZD folder under the public Downloads directory, as set in enqueue.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ZD"),
                file.getParentFile());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the download id cast to int.
        assertNotNull(shadowOf(nm).getNotification((int) id));
    }

    @Test
    public void pausedDownloadStaysPausedAndResumesToTheEnd() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", this::serveApk);
        server.start();
        long id = enqueue("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
        // Waits only until some bytes have arrived, so the pause comes while serveApk is still
        // sending.
        await(id, row -> row.getAsLong("bytes_so_far") > 0);

        controller.pause(id);
        // Waits for an empty task on the executor before reading the row, the same step tearDown
        // uses.
        DownloadThread.EXECUTOR.submit(() -> { }).get();
        ContentValues paused = row(id);
        assertEquals(4, (int) paused.getAsInteger("status"));
        // Fewer bytes than APK holds shows that the download stopped partway through the file.
        assertTrue(paused.getAsLong("bytes_so_far") < APK.length);

        controller.resume(id);
        ContentValues row = await(id, 8);
        // The resume must ask for the rest starting exactly at the saved count, for example
        // bytes=45000- after three pieces. A fresh download from zero would leave lastRange null.
        assertEquals("bytes=" + paused.getAsLong("bytes_so_far") + "-", lastRange);
        assertArrayEquals(APK, Files.readAllBytes(new File(Uri.parse(row.getAsString("local_uri")).getPath()).toPath()));
    }

    @Test
    public void notFoundUrlFailsWithItsReason() throws Exception {
        long id = enqueue(base + "/missing.apk");

        // A 404 reply ends the row at status 16, with the HTTP code kept in reason.
        assertEquals(404, (int) await(id, 16).getAsInteger("reason"));
    }

    @Test
    public void removeDeletesRowAndFile() throws Exception {
        long id = enqueue(base + "/apk/com.example.demo.apk");
        File file = new File(Uri.parse(await(id, 8).getAsString("local_uri")).getPath());

        // Set before remove; the asserts then expect both the row and the file to be gone.
        controller.setForceDelete(true);
        controller.remove(id);

        assertNull(row(id));
        assertFalse(file.exists());
    }

    /** Builds the request the way DownloadRecordTask does. */
    private long enqueue(String url) {
        DownloadRequest request = new DownloadRequest(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ZD/");
        request.setTitle("Demo");
        request.setDescription("http://img.example/demo.png");
        request.setAppPackage("com.example.demo");
        request.setResourceId("res-7");
        request.setExternalUri(null);
        return controller.enqueue(request);
    }

    private ContentValues await(long id, int status) throws InterruptedException {
        return await(id, row -> row.getAsInteger("status") == status);
    }

    private ContentValues await(long id, Predicate<ContentValues> done) throws InterruptedException {
        // Ten-second limit. Once it passes, the assert fails and its message shows the last row
        // read.
        long end = System.currentTimeMillis() + 10000;
        ContentValues row = row(id);
        while (!done.test(row)) {
            assertTrue("row " + row, System.currentTimeMillis() < end);
            Thread.sleep(20);
            row = row(id);
        }
        return row;
    }

    private ContentValues row(long id) {
        // Only rows visible in the downloads UI come back. The loop picks the row with this id,
        // and null means it is gone, which removeDeletesRowAndFile relies on.
        Cursor cursor = controller.query(new DownloadQuery().setOnlyIncludeVisibleInDownloadsUi(true));
        try {
            while (cursor.moveToNext()) {
                if (cursor.getLong(cursor.getColumnIndexOrThrow("_id")) == id) {
                    ContentValues row = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, row);
                    return row;
                }
            }
            return null;
        } finally {
            // The cursor is closed in finally, so it is closed on the early return as well.
            cursor.close();
        }
    }

    /** Sends APK in 20 pieces, 100 ms apart, from where the Range header says. */
    private void serveApk(HttpExchange exchange) throws IOException {
        lastRange = exchange.getRequestHeaders().getFirst("Range");
        // Strips every non-digit, so "bytes=45000-" becomes 45000; only an open-ended range of
        // this form is read correctly.
        int from = lastRange == null ? 0 : Integer.parseInt(lastRange.replaceAll("\\D", ""));
        // Sends 200 for a full body and 206 for a partial one; the declared length is what remains
        // after the offset.
        exchange.sendResponseHeaders(from == 0 ? 200 : 206, APK.length - from);
        OutputStream body = exchange.getResponseBody();
        // Pieces are APK.length / 20 = 15000 bytes, counted from the offset; Math.min shortens the
        // last piece when the offset is not on a piece boundary.
        for (int at = from, piece = APK.length / 20; at < APK.length; at += piece) {
            body.write(APK, at, Math.min(piece, APK.length - at));
            body.flush();
            try {
                // The 100 ms gap after each piece is what gives the pause test its window.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        body.close();
    }
}
