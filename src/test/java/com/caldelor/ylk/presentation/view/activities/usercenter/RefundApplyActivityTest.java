/*
 * Walks a refund request from the order list's web page to submission. A custom-scheme link
 * carrying the order id and total opens the refund screen. Dialogs fill the type and reason, and a
 * gallery pick and crop fills the first photo slot and reveals the next. The typed amount is then
 * checked against the order total before the form is sent.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.caldelor.ylk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 申请退款, opened by the order page's applyRefund link. */
@RunWith(RobolectricTestRunner.class)
public class RefundApplyActivityTest extends UserCentreTest {

    @Test
    public void refundWithPhotoIsSentWithinOrderTotal() throws Exception {
        login("13800138000", "123456");
        OrderWebActivity orders = start(AllOrderActivity_.newIntentBuilder(app).get());
        // Handing the link to the web view client, as a tap in the page would, is what starts the
        // refund screen; total=88.50 is the amount the form is later checked against.
        shadowOf(orders.webView).getWebViewClient().shouldOverrideUrlLoading(orders.webView,
                "znke://applyRefund?orderId=O1001&total=88.50");
        RefundApplyActivity refund = next(orders);

        refund.findViewById(R.id.ll_tuikuantype).performClick();
        // Item 1 is the second entry of the type dialog, which the next line expects to be 退货退款.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("退货退款", refund.typeText.getText().toString());
        refund.findViewById(R.id.ll_reason).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("商品质量问题", refund.reasonText.getText().toString());
        refund.findViewById(R.id.avatar1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从手机相册中选择
        // pickAndCrop answers the gallery request that avatar1 started, then the crop request, so
        // a filled first slot makes the second slot visible.
        pickAndCrop(refund);
        assertEquals(View.VISIBLE, refund.avatarImage2.getVisibility());

        // 88.51 is one cent over the 88.50 total, so the submission is refused with a toast.
        refund.amountEdit.setText("88.51");
        refund.remarkEdit.setText("屏幕有划痕");
        refund.submitButton.performClick();
        untilToast("退款金额错误");
        refund.amountEdit.setText("."); // the decimal keyboard lets a lone point through
        refund.submitButton.performClick();
        // The lone point is not sent either, and the screen stays open for a correction.
        assertFalse(refund.isFinishing());

        refund.amountEdit.setText("88.50");
        refund.submitButton.performClick();
        untilToast("操作成功");
        // Success is shown first by toast, then the screen closes itself, which may happen after
        // the toast, hence the wait.
        until(refund::isFinishing);
    }
}
