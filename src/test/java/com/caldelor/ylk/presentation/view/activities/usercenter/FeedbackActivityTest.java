/*
 * Checks that submitting empty feedback shows a validation toast and leaves the screen open, and
 * that submitting text shows a success toast and closes it. A logged-in user is set up first.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 意见反馈 (from 我的). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends UserCentreTest {

    @Test
    public void feedbackIsSentOnlyWithText() {
        login("13800138000", "123456");
        FeedBackActivity_ feedback = start(new Intent(app, FeedBackActivity_.class));
        tapMenu(feedback.toolbar);
        untilToast(app.getString(2131165357));
        assertFalse(feedback.isFinishing());

        feedback.feedbackInput.setText("搜索能不能快一点");
        tapMenu(feedback.toolbar);
        untilToast("提交成功");
        until(feedback::isFinishing);
    }
}
