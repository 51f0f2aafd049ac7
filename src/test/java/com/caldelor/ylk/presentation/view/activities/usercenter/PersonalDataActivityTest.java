/*
 * Tests the profile screen and its editors against the live API. Before each test a new user gets
 * profile values written to the server, the same values are copied into the preferences, and the
 * profile screen is built. Editors are opened through open, which taps a row and starts the
 * launched intent. They are closed through backFrom, which hands their result back and cycles the
 * profile screen. serverProfile then reads the server's copy as one pipe-joined string, so a test
 * can compare all four fields at once.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.UserInfoResponseDto;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/** 个人资料 (opened from the 我的 header): profile editors, avatar and password, against the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest extends UserCentreTest {
    private String phone;
    /**
     * Reassigned when a test needs a screen built from another intent or state; open and backFrom
     * act on whichever screen is current.
     */
    private ActivityController<PersonalDataActivity_> screen;
    /**
     * Set by open and read by backFrom, so each editor must be closed before the next one is
     * opened.
     */
    private ShadowActivity.IntentForResult asked;

    /** A new user whose profile the 我的 tab has loaded (server values, copied into the preferences). */
    @Before
    public void userWithProfile() {
        phone = newUser("123456");
        AtomicReference<Object> reply = new AtomicReference<>();
        // Both callbacks set reply, so the wait ends whether the update succeeds or fails; the
        // outcome is not checked here.
        ApiClient.getInstance(app).updateUserInfo("", "2", "阿花", "hua@example.com", "早睡早起", reply::set, reply::set);
        until(() -> reply.get() != null);
        // The preferences are written to match the server, so the profile screen starts out
        // showing the values the server holds.
        PreferenceUtil.put(app, "name", "阿花");
        PreferenceUtil.put(app, "sex", "2");
        PreferenceUtil.put(app, "email", "hua@example.com");
        PreferenceUtil.put(app, "signature", "早睡早起");
        screen = Robolectric.buildActivity(PersonalDataActivity_.class, new Intent(app, PersonalDataActivity_.class)).setup();
    }

    /** nickname|gender|email|signature as the server keeps them. */
    private String serverProfile() {
        AtomicReference<ObjectResult<UserInfoResponseDto>> reply = new AtomicReference<>();
        ApiClient.getInstance(app).getUserInfo(phone, e -> { throw new AssertionError(e); }, reply::set);
        until(() -> reply.get() != null);
        UserInfoResponseDto p = reply.get().getData();
        // For example, after the sex test's change this returns the setup values with 2 replaced
        // by 1 in the second field.
        return p.getNickname() + "|" + p.getGender() + "|" + p.getEmail() + "|" + p.getSignature();
    }

    /** Taps a row of 个人资料 and starts the editor it asks for. */
    private <T extends Activity> T open(int row) {
        screen.get().findViewById(row).performClick();
        asked = nextForResult(screen.get());
        return start(asked.intent);
    }

    /** Hands the editor's result back to 个人资料, which shows it when it comes to the front again. */
    private void backFrom(Activity editor) {
        until(editor::isFinishing);
        shadowOf(screen.get()).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Pausing and resuming brings the screen to the front again, so checks on the shown values
        // must come after this.
        screen.pause().resume();
    }

    private String shown(int id) {
        return ((android.widget.TextView) screen.get().findViewById(id)).getText().toString();
    }

    /** 我的 → header → 个人资料: nickname and signature edited there reach the server and the 我的 header on return. */
    @Test
    public void nicknameAndSignatureEditsReachServerAndUserTab() {
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class, new Intent(app, MainActivity_.class)).setup();
        ((CustomRadioGroup) main.get().findViewById(R.id.main_tab_group)).getChildAt(3).performClick();
        idle();
        TextView name = (TextView) main.get().findViewById(R.id.name_textview);
        // The header name is awaited rather than asserted at once, because it is filled only when
        // the profile reaches the user tab.
        until(() -> "阿花".contentEquals(name.getText()));
        main.get().findViewById(R.id.user_center_base_info_layout).performClick();
        ShadowActivity.IntentForResult profile = nextForResult(main.get());
        // The main screen is paused as it would be behind the profile screen, which is built here
        // from the exact intent the header tap produced.
        main.pause();
        screen = Robolectric.buildActivity(PersonalDataActivity_.class, profile.intent).setup();

        ModifyNameActivity_ nameEditor = open(R.id.nickname_layout);
        assertEquals("阿花", nameEditor.nameInput.getText().toString());
        // The surrounding spaces are expected to be trimmed, because both the server copy and the
        // shown label read 花花.
        nameEditor.nameInput.setText(" 花花 ");
        tapMenu(nameEditor.toolbar);
        untilToast("修改成功");
        backFrom(nameEditor);
        PersonalizedSignatureActivity_ signatureEditor = open(R.id.signature_layout);
        signatureEditor.signatureInput.setText("天天向上");
        tapMenu(signatureEditor.toolbar);
        untilToast("修改成功");
        backFrom(signatureEditor);
        assertEquals("花花|2|hua@example.com|天天向上", serverProfile());
        assertEquals("花花", shown(R.id.nickname));
        assertEquals("天天向上", shown(R.id.signature));

        screen.get().onBackPressed();
        // Back on the profile screen sets a result that the main screen receives; its header must
        // then show the edited name and signature.
        shadowOf(main.get()).receiveResult(profile.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        until(() -> "花花".contentEquals(name.getText()));
        assertEquals("天天向上", ((TextView) main.get().findViewById(R.id.signature_num_textview)).getText().toString());
    }

    @Test
    public void sexEditReachesServer() {
        SexActivity_ editor = open(R.id.sex_layout);
        editor.findViewById(R.id.male_layout).performClick();
        untilToast("修改成功");
        backFrom(editor);
        // Tapping male changes the gender value from 2 to 1 on the server, and the profile screen
        // shows it as 男.
        assertEquals("阿花|1|hua@example.com|早睡早起", serverProfile());
        assertEquals("男", shown(R.id.sex));
    }

    @Test
    public void emailIsModifiedWhenSetAndAddedWhenEmpty() {
        ModifyEmailActivity_ modify = open(R.id.email_layout);
        modify.emailEdit.setText("bad address");
        tapMenu(modify.toolbar);
        untilToast(app.getString(R.string.str_error_wrong_email));
        modify.emailEdit.setText("hua@example.org");
        tapMenu(modify.toolbar);
        backFrom(modify);
        assertEquals("阿花|2|hua@example.org|早睡早起", serverProfile());
        assertEquals("hua@example.org", shown(R.id.email));

        // With the email preference cleared and the screen rebuilt, the same row opens the add
        // editor instead of the modify one.
        PreferenceUtil.put(app, "email", "");
        screen = Robolectric.buildActivity(PersonalDataActivity_.class, new Intent(app, PersonalDataActivity_.class)).setup();
        AddEmailActivity_ add = open(R.id.email_layout);
        add.emailInput.setText("new@example.com");
        tapMenu(add.toolbar);
        backFrom(add);
        assertEquals("阿花|2|new@example.com|早睡早起", serverProfile());
    }

    @Test
    public void galleryPictureIsCroppedAndUploadedAsAvatar() throws Exception {
        screen.get().findViewById(R.id.head).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从手机相册中选择
        pickAndCrop(screen.get());
        untilToast("头像上传成功！");
        String headUrl = PreferenceUtil.getString(app, "headurl");
        // The avatar is read back from the URL saved in the preferences, and its width must be
        // 200.
        BufferedImage uploaded = ImageIO.read(new URL(headUrl));
        assertNotNull("the server does not serve the uploaded avatar", uploaded);
        assertEquals(200, uploaded.getWidth());
    }

    @Test
    public void passwordChangeLetsUserLogInWithNewOne() {
        screen.get().findViewById(R.id.password).performClick();
        // The password row is followed with next rather than open, so no result is handed back to
        // the profile screen.
        ModifyPasswordActivity_ editor = next(screen.get());
        editor.oldPasswordInput.setText("000000");
        editor.newPasswordInput.setText("abcdef");
        editor.confirmPasswordInput.setText("abcdef");
        tapMenu(editor.toolbar);
        untilToast("原密码错误");
        assertFalse(editor.isFinishing()); // the user corrects the old password and tries again

        editor.oldPasswordInput.setText("123456");
        tapMenu(editor.toolbar);
        untilToast("操作成功");
        // The editor closes on success, and logging in with the new password shows the server
        // changed it.
        assertTrue(editor.isFinishing());
        login(phone, "abcdef");
    }
}
