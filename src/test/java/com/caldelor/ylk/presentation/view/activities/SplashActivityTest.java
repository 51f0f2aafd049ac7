/*
 * Starts SplashActivity twice with the launcher intent to check the ad picture it fetches. The
 * first start shows the bundled background, downloads the picture into images/startPage.png under
 * the cache dir and stores its id under splash_img_id. The next start shows the cached file as a
 * BitmapDrawable. If the file has been deleted, the screen falls back to the bundled picture and
 * fetches it again.
 */
package com.caldelor.ylk.presentation.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import com.caldelor.ylk.ServerTestBase;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The splash picture: the start-page ad (qd01) from the server, kept in the cache for the next start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest extends ServerTestBase {

    private SplashActivity launch() {
        return start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private File cached() {
        return new File(app.getCacheDir(), "images/startPage.png");
    }

    /** Waits until the picture is in the cache and its ad id kept (the download task's last step). */
    private void untilCached(String what) throws InterruptedException {
        // Both conditions are polled, because the file can hold bytes before the id is stored.
        until(what, () -> cached().length() > 0 && !PreferenceUtil.getString(app, "splash_img_id").isEmpty());
    }

    @Test
    public void adPictureIsCachedAndShownOnNextStart() throws Exception {
        SplashActivity first = launch();
        assertFalse(first.splashImage.getBackground() instanceof BitmapDrawable); // the bundled picture
        untilCached("the ad picture in the cache");
        assertEquals("a1", PreferenceUtil.getString(app, "splash_img_id"));

        SplashActivity next = launch();
        assertTrue(next.splashImage.getBackground() instanceof BitmapDrawable);
        // The picture the test server gives is 120 pixels wide, so this width shows the cached
        // file was decoded rather than a default.
        assertEquals(120, ((BitmapDrawable) next.splashImage.getBackground()).getBitmap().getWidth());
    }

    @Test
    public void lostPictureIsFetchedAgain() throws Exception {
        launch();
        untilCached("the ad picture in the cache");
        assertTrue(cached().delete());

        SplashActivity next = launch();
        // With the file gone, the kept id alone does not bring back the picture; the bundled one
        // shows and the download runs again.
        assertFalse(next.splashImage.getBackground() instanceof BitmapDrawable);
        untilCached("the ad picture in the cache again");
        assertEquals("a1", PreferenceUtil.getString(app, "splash_img_id"));
    }
}
