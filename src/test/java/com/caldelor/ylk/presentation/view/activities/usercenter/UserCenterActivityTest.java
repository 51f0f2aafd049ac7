/*
 * Opens the about screen and checks its version label. A tap on the version runs the update check,
 * which starts the new-version screen with a download address. On that screen the first update tap
 * starts the update service with the same address, and a second tap only shows a toast.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caldelor.ylk.R;
import com.caldelor.ylk.service.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 关于 (from 我的): version and the update check leading to 新版本. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest extends UserCentreTest {

    @Test
    public void versionTapFindsUpdateAndStartsDownloadOnce() {
        UserCenterActivity about = start(new Intent(app, AboutActivity_.class));
        assertEquals(app.getString(2131165487) + "1.0)", about.versionText.getText().toString());

        about.versionText.performClick();
        // The update check answers over the network, so the looper runs until the new-version
        // screen has been asked for.
        until(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent found = shadowOf(about).getNextStartedActivity();
        assertTrue(found.getStringExtra("updateurl").endsWith("/apk/com.caldelor.ylk.apk"));
        NewVersionActvity_ update = start(found);
        assertEquals("1. 新增商家动态\n2. 修复已知问题", update.descView.getText().toString());

        while (shadowOf(app).getNextStartedService() != null) ; // the application's own push service
        // The earlier started services were drained above, so the service read next can only come
        // from this tap.
        update.findViewById(R.id.update).performClick();
        Intent service = shadowOf(update).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(found.getStringExtra("updateurl"), service.getStringExtra("updateurl"));
        // While the download is running, a second tap must start no second service.
        update.findViewById(R.id.update).performClick();
        untilToast("应用正在升级");
        assertNull(shadowOf(update).getNextStartedService());
    }
}
