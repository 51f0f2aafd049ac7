package com.caldelor.ylk.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.UserCentreTest;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The 我的 tab of the main screen: who is logged in, logout, and an expired session. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest extends UserCentreTest {

    private ActivityController<MainActivity_> main;

    private MainActivity_ openUserTab() {
        main = Robolectric.buildActivity(MainActivity_.class, new Intent(app, MainActivity_.class)).setup();
        tabs().getChildAt(3).performClick();
        idle();
        return main.get();
    }

    private CustomRadioGroup tabs() {
        return (CustomRadioGroup) main.get().findViewById(R.id.main_tab_group);
    }

    @Test
    public void loggedInUserSeesNicknameAndSignature() {
        login("13800138000", "123456");
        MainActivity_ main = openUserTab();
        TextView name = (TextView) main.findViewById(R.id.name_textview);
        until(() -> "小智".contentEquals(name.getText()));
        assertEquals("爱逛街", ((TextView) main.findViewById(R.id.signature_num_textview)).getText().toString());
        assertEquals("小智", PreferenceUtil.getString(app, "name"));
    }

    @Test
    public void logoutEndsSessionAndGoesBackToShopTab() {
        newUser("123456");
        MainActivity_ main = openUserTab();
        main.findViewById(R.id.toggle_login_btn).performClick();
        untilToast("退出登录成功！");
        assertTrue(PreferenceUtil.getString(app, "token").isEmpty());
        assertFalse(PreferenceUtil.getBoolean(app, "islogin", false));
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), back.getComponent().getClassName());
        assertEquals(0, back.getIntExtra("index", -1));
    }

    @Test
    public void expiredSessionReopensLoginAndCancelGoesToShopTab() {
        PreferenceUtil.put(app, "token", "expired");
        PreferenceUtil.put(app, "username", "13800138000");
        PreferenceUtil.put(app, "islogin", true);
        MainActivity_ main = openUserTab();
        ShadowActivity shadow = shadowOf(main);
        until(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = nextForResult(main);
        assertEquals(LoginActivity_.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(107, login.requestCode);
        assertTrue(PreferenceUtil.getString(app, "token").isEmpty());

        shadow.receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        this.main.pause().resume();
        assertEquals(0, tabs().getCheckedIndex());
    }
}
