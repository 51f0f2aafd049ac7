package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.network.volley.ServerUrlRewriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** 忘记密码, opened from the login screen: image captcha, SMS code, new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends UserCentreTest {
    /** The stand-in server draws its captcha digits in this 3x5 font, 6 px cells from (6,6), 4 cells apart. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** Asks for a fresh captcha image (as a tap on it does) and reads its digits as a person would. */
    private static String readCaptcha(String phone) throws Exception {
        BufferedImage image = ImageIO.read(new URL(ServerUrlRewriter.rewrite(
                "http://shop.example/api/appUser/find/imgCode?loginName=" + phone)));
        StringBuilder code = new StringBuilder();
        for (int digit = 0; digit < 4; digit++) {
            StringBuilder cells = new StringBuilder();
            for (int i = 0; i < 15; i++) {
                int x = 9 + (digit * 4 + i % 3) * 6, y = 9 + i / 3 * 6;
                cells.append((image.getRGB(x, y) & 0xffffff) == 0x202060 ? '1' : '0');
            }
            code.append(Arrays.asList(DIGITS).indexOf(cells.toString()));
        }
        return code.toString();
    }

    @Test
    public void captchaAndSmsCodeLetUserSetNewPassword() throws Exception {
        String phone = newUser("123456");
        LoginActivity_ login = start(LoginActivity_.newIntentBuilder(app).get());
        login.findViewById(R.id.bt_forgetpwd).performClick();
        ForgotPasswordActivity forgot = next(login);
        forgot.phoneInput.setText(phone);
        forgot.nextStepButton.performClick();
        until(() -> forgot.nextStepButton.getText().length() == 0); // the captcha image replaced the label
        forgot.codeInput.setText("99999");
        forgot.nextButton.performClick();
        untilToast("图片验证码错误");
        assertEquals(View.GONE, forgot.resultLayout.getVisibility());

        forgot.codeInput.setText(readCaptcha(phone));
        forgot.nextButton.performClick();
        until(() -> forgot.resultLayout.getVisibility() == View.VISIBLE);
        assertEquals("验证码已用短信发送至" + phone.substring(0, 3) + "****" + phone.substring(7) + ",请60秒内输入",
                forgot.hintText.getText().toString());
        forgot.captchaInput.setText(smsCode(phone, 2)); // the first one came at registration
        forgot.confirmButton.performClick();
        until(() -> forgot.verifyButton.getVisibility() == View.VISIBLE);
        forgot.newPasswordInput.setText("654321");
        forgot.confirmPasswordInput.setText("654321");
        forgot.verifyButton.performClick();
        until(forgot::isFinishing);
        login(phone, "654321");
    }
}
