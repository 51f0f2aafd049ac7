package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.volley.Response;
import com.caldelor.ylk.AppState;
import com.caldelor.ylk.WebAndMapScreens;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.module.network.volley.ServerUrlRewriter;
import com.caldelor.ylk.presentation.model.dto.LoginResponceDto;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * Shared ground of the user-centre tests: the stand-in server, users made and logged in through the
 * app's ApiClient, screens started from the intents the app builds, and waits that run the main looper
 * while Volley talks to the server. The SMS text the server "sends" is read from its console.
 */
public abstract class UserCentreTest {
    protected Application app;
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(ServerUrlRewriter.PROPERTY, StubServer.start(0));
    }

    @Before
    public void readConsole() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        out = System.out;
        System.setOut(new PrintStream(out, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                synchronized (console) {
                    console.write(b, off, len);
                }
            }
        });
    }

    @After
    public void dropSingletons() {
        System.setOut(out);
        AppState.reset();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void until(BooleanSupplier condition) {
        idle();
        WebAndMapScreens.waitFor(condition);
    }

    /** Runs what is due on the main looper (fragment transactions, posted work). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void untilToast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the activity started, started in turn. */
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    /** The row a RecyclerView shows for this position, once laid out on a 480x800 screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen the activity started for a result (also taken off the list of started screens). */
    protected static ShadowActivity.IntentForResult nextForResult(Activity from) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen was started for a result", asked);
        assertEquals(asked.intent, shadowOf(from).getNextStartedActivity());
        return asked;
    }

    /** Taps the toolbar's (only) menu item, as the user taps 保存/完成. */
    protected static void tapMenu(Toolbar toolbar) {
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
    }

    /** The nth SMS code (from 1) the server sent to this phone, once it has been sent. */
    protected static String smsCode(String phone, int nth) {
        List<String> codes = new ArrayList<>();
        until(() -> {
            codes.clear();
            Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(consoleText());
            while (m.find()) codes.add(m.group(1));
            return codes.size() >= nth;
        });
        return codes.get(nth - 1);
    }

    private static String consoleText() {
        synchronized (console) {
            return console.toString();
        }
    }

    /** The device's gallery as the media store shows it: one picture, gallery.jpg in the app's cache. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{new File(getContext().getCacheDir(), "gallery.jpg").getPath()});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Plays the gallery and the crop app for a screen that has just asked to pick a picture: picks
     * gallery.jpg, then answers the crop it starts with a 200 px square written where it asked.
     */
    protected static void pickAndCrop(Activity screen) throws IOException {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        writeJpeg(new File(screen.getCacheDir(), "gallery.jpg"), 640);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertTrue("the picked image is copied for the crop", new File(crop.getData().getPath()).exists());
        writeJpeg(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 200);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    private static void writeJpeg(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** A phone number nobody has registered yet. */
    protected static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Registers a new user through ApiClient (code from the SMS) and logs in with it. */
    protected String newUser(String password) {
        String phone = newPhone();
        AtomicReference<Object> reply = new AtomicReference<>();
        ApiClient api = ApiClient.getInstance(app);
        api.sendAuthCode("imei", phone, reply::set, reply::set);
        until(() -> reply.get() != null);
        reply.set(null);
        api.register(phone, password, smsCode(phone, 1), reply::set, reply::set);
        until(() -> reply.get() != null);
        login(phone, password);
        return phone;
    }

    /** Logs in through ApiClient and keeps the session as LoginActivity.saveLoginInfo does. */
    protected void login(String phone, String password) {
        AtomicReference<ObjectResult<LoginResponceDto>> reply = new AtomicReference<>();
        Response.Listener<ObjectResult<LoginResponceDto>> listener = reply::set;
        ApiClient.getInstance(app).login(phone, password, e -> { throw new AssertionError(e); }, listener);
        until(() -> reply.get() != null);
        assertTrue(reply.get().getDetail(), reply.get().isSuccess());
        LoginResponceDto data = reply.get().getData();
        PreferenceUtil.put(app, "token", data.getToken());
        PreferenceUtil.put(app, "username", data.getUsername());
        PreferenceUtil.put(app, "user_id", data.getId());
        PreferenceUtil.put(app, "islogin", true);
    }
}
