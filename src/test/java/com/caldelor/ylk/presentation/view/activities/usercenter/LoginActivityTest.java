/*
 * Covers logging in three ways: from the main screen's user tab, which starts the login screen for
 * a result; through local input checks that refuse a submission before any request; and with the
 * server address pointed at an unreachable port. The logIn helper fills both fields and taps the
 * button, so every case goes through the same submit path. A successful login is judged by the
 * result code, the saved token and user name, and the user tab staying selected once the result is
 * delivered.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.network.volley.ServerUrlRewriter;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** 登录, as the 我的 tab opens it for a logged-out user. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends UserCentreTest {

    private static void logIn(LoginActivity login, String user, String password) {
        login.usernameEdit.setText(user);
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
    }

    @Test
    public void wrongPasswordShowsServerTextRightOneKeepsTokenAndShowsUserTab() {
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class,
                new Intent(app, MainActivity_.class)).setup();
        CustomRadioGroup tabs = (CustomRadioGroup) main.get().findViewById(R.id.main_tab_group);
        // The tab at index 3 must start login for a result for a logged-out user, and the
        // request-code check below confirms that it does.
        tabs.getChildAt(3).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(105, asked.requestCode);
        LoginActivity_ login = start(asked.intent);

        logIn(login, "13800138000", "654321");
        untilToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        logIn(login, "13800138000", "123456");
        until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(PreferenceUtil.getString(app, "token").isEmpty());
        assertEquals("13800138000", PreferenceUtil.getString(app, "username"));

        shadowOf(main.get()).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // Pausing and resuming lets the main screen act on the delivered result before the checked
        // tab is read.
        main.pause().resume();
        assertEquals(3, tabs.getCheckedIndex());
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() {
        LoginActivity_ login = start(LoginActivity_.newIntentBuilder(app).get());
        logIn(login, "", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        logIn(login, "14012345678", "123456");
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800138000", "12345");
        assertEquals("建议密码在6位以上", ShadowToast.getTextOfLatestToast());
        // No loading dialog is up, which fits each refusal happening before a request is made.
        assertFalse(login.loadingDialog.isShowing());
    }

    @Test
    public void unreachableServerSaysLoginFailed() {
        String server = System.getProperty(ServerUrlRewriter.PROPERTY);
        // Port 1 on the loopback address is expected to refuse the connection, which forces the
        // failure path. The previous value is put back in the finally block so that later tests
        // reach the server again.
        System.setProperty(ServerUrlRewriter.PROPERTY, "http://127.0.0.1:1");
        try {
            LoginActivity_ login = start(LoginActivity_.newIntentBuilder(app).get());
            logIn(login, "13800138000", "123456");
            untilToast("登录失败，请重新登录！");
            assertFalse(login.loadingDialog.isShowing());
            assertTrue(PreferenceUtil.getString(app, "token").isEmpty());
        } finally {
            System.setProperty(ServerUrlRewriter.PROPERTY, server);
        }
    }
}
