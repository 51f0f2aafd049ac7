/*
 * Robolectric tests of the shop detail screen in its two forms, opened the way shop 1's home opens
 * them. The detail button gives the owner layout and the contact button gives the guest layout.
 * The tests cover following the shop from the detail form and dialing from the contact form.
 * openFromShopHome builds and settles the home, takes the intent a button starts, and tears the
 * home down before opening the detail screen from that intent.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shop detail and contact screens as the shop home's buttons open them, and following from there. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest extends MallScreens {

    /** Opens shop 1's home, presses the given button there and opens the screen it asks for. */
    private static ShopDetailActivity_ openFromShopHome(int button) {
        ActivityController<ShopHomeActivity_> home = Robolectric.buildActivity(ShopHomeActivity_.class,
                ShopHomeActivity_.intentBuilder(app()).shopId("1").get()).setup();
        settle();
        // The button decides the "type" extra the home puts in the intent, and that extra selects
        // which layout the detail screen shows.
        Intent intent = click(home.get(), home.get().findViewById(button));
        home.pause().stop().destroy();
        return start(ShopDetailActivity_.class, intent);
    }

    @Test
    public void detailShowsStoreDescriptionOpenTimeAndBrands() {
        // The detail form shows the owner layout: the description in ownerNameView, opening hours
        // in ownerInfoView, and one brand photo.
        ShopDetailActivity_ screen = openFromShopHome(R.id.shop_detail_button);
        assertEquals("店铺详情", screen.toolbar.getTitle().toString());
        assertEquals("智能客数码旗舰店", screen.titleView.getText().toString());
        assertEquals("1200", screen.followerCountView.getText().toString());
        assertEquals("收藏", screen.attentionTextView.getText().toString());
        assertEquals(View.VISIBLE, screen.ownerLayout.getVisibility());
        assertEquals(View.GONE, screen.guestLayout.getVisibility());
        assertEquals("智能客数码旗舰店，正品保障，当日发货。", screen.ownerNameView.getText().toString());
        assertEquals("09:00-22:00", screen.ownerInfoView.getText().toString());
        assertEquals(1, screen.photoList.getAdapter().getItemCount());
    }

    @Test
    public void contactShowsPhonesAndTapDials() {
        ShopDetailActivity_ screen = openFromShopHome(R.id.shop_contact_button);
        assertEquals("联系店家", screen.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, screen.guestLayout.getVisibility());
        assertEquals("13900000001", screen.telephoneView.getText().toString());
        assertEquals("0755-86000001", screen.mobileView.getText().toString());
        assertEquals("80001", screen.addressView.getText().toString());

        // ACTION_DIAL with a tel: URI fills in the dialer without placing the call.
        Intent dial = click(screen, screen.mobileView);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-86000001", dial.getDataString());
    }

    @Test
    public void followFromDetailCountsTheFollower() {
        // Logging in before opening lets the follow tap reach the server instead of the login
        // screen.
        login();
        ShopDetailActivity_ screen = openFromShopHome(R.id.shop_detail_button);
        screen.attentionLayout.performClick();
        settle();
        assertEquals("已关注", screen.attentionTextView.getText().toString());
        assertEquals("1201", screen.followerCountView.getText().toString());
        // After following, the count goes from 1200 to 1201 and the layout stops taking clicks, so
        // the shop cannot be followed twice.
        assertFalse(screen.attentionLayout.isClickable());
    }
}
