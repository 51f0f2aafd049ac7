/*
 * Registers a new phone number through the screen reached from the login page. A wrong SMS code
 * must be rejected while the screen stays open. The code the server really sent then completes the
 * registration, and the new password must log in.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertFalse;

import com.caldelor.ylk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 注册, opened from the login screen: SMS code, then an account that can log in. */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest extends UserCentreTest {

    @Test
    public void smsCodeRegistersAnAccountThatLogsIn() {
        String phone = newPhone();
        LoginActivity_ login = start(LoginActivity_.newIntentBuilder(app).get());
        login.findViewById(R.id.tv_reg).performClick();
        RegistActivity_ regist = next(login);
        regist.phoneInput.setText(phone);
        regist.getCodeButton.performClick();
        String code = smsCode(phone, 1);
        // Sends a code that surely differs from the real one: 000000, or 111111 if the real code
        // happens to be 000000.
        regist.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        regist.passwordInput.setText("abc12345");
        regist.registerButton.performClick();
        untilToast("短信验证码错误");
        assertFalse(regist.isFinishing());

        regist.codeInput.setText(code);
        regist.registerButton.performClick();
        until(regist::isFinishing);
        // The login helper asserts success, so this fails unless the account exists with this
        // password.
        login(phone, "abc12345");
    }
}
