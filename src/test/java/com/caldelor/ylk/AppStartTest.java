/*
 * Boots the app in Robolectric from the manifest's launcher intent against StubServer, follows
 * each activity it starts until one screen stays open, then saves a PNG of that screen under
 * target. launch() drives the screens, start() builds each one through its full lifecycle, and
 * save() draws the window. The test launches twice in one Application, so the second launch sees
 * what the first left in storage.
 */
package com.caldelor.ylk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelor.ylk.presentation.view.activities.GuideActivity_;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: the application, then the manifest's launcher activity, against the
 * stand-in server; follows it to the screen it reaches by itself. Run alone, it is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * The server starts once per class on any free port (0), and its address goes into the
     * ylk.server system property.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("ylk.server", StubServer.start(0));
    }

    @Before
    public void routerOnGateway() {
        // Static singletons left by an earlier test would still hold that test's Application, so
        // they are dropped before the gateway is set.
        AppState.reset();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1, where the stand-in router listens on 8300
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    /** Launches the launcher activity and follows the screens it starts by itself. */
    static Activity launch(String name) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = start(intent);
        Activity screen = controller.get();
        // While the current screen is finishing, the loop switches to the activity it started,
        // destroying the old one first. With nothing started yet, it sleeps and runs 100 ms of
        // looper time, giving up after 200 such rounds; switches are not counted.
        for (int i = 0; i < 200 && screen.isFinishing(); ) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                controller.pause().stop().destroy();
                controller = start(next);
                screen = controller.get();
                continue;
            }
            // The real sleep lets background threads progress, while idleFor advances the looper
            // clock and runs the tasks they posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            i++;
        }
        // Once a screen stays open, it gets up to 200 more rounds to settle, stopping early if it
        // queues another start; peek leaves that intent unconsumed.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next != null) break;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Reached: " + screen.getClass().getSimpleName() + " (" + save(screen, name) + ")");
        return screen;
    }

    static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    static String save(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The window is measured and laid out at exactly 480x800 before drawing, and the target
        // directory must already exist or FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void firstRunShowsTheGuideLaterRunsTheMainScreen() throws Exception {
        assertTrue(launch("start-first-run") instanceof GuideActivity_);
        assertTrue(launch("start-later-run") instanceof MainActivity_);
    }
}
