/*
 * Robolectric tests of shop 1's and shop 2's home: header values and counts, the extras each
 * button puts in the screen it starts, and the follow flow logged out, after login, and for an
 * already followed shop. The controller is kept in a field so the @After step can take the
 * activity down after each test. login() and follow() prepare the account state before the home
 * opens or resumes.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.MallScreens;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shop home as a shop list row opens it: header, counts, its buttons, and following the shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityTest extends MallScreens {
    /**
     * Set by open and read by closeShop; it stays null in a test that never opens a shop.
     */
    private ActivityController<ShopHomeActivity_> controller;

    @After
    public void closeShop() {
        if (controller != null) controller.pause().stop().destroy(); // stops the banner timer
    }

    private ShopHomeActivity_ open(String shopId) {
        // settle after setup lets the shop's requests answer before any assertion.
        controller = Robolectric.buildActivity(ShopHomeActivity_.class, ShopHomeActivity_.intentBuilder(app()).shopId(shopId).get()).setup();
        settle();
        return controller.get();
    }

    @Test
    public void headerShowsShopAndCountsAndButtonsOpenItsScreens() {
        ShopHomeActivity_ screen = open("1");
        assertEquals("智能客数码旗舰店", screen.nameView.getText().toString());
        assertEquals("1200", screen.popularityView.getText().toString());
        assertEquals(5f, screen.ratingBar.getRating(), 0f);
        assertEquals("5", screen.totalGoodsText.getText().toString());
        assertEquals("3", screen.newGoodsText.getText().toString());
        assertEquals("3", screen.hotGoodsText.getText().toString());
        assertEquals("5", screen.dynamicText.getText().toString());

        Intent detail = click(screen, screen.findViewById(R.id.shop_detail_button));
        assertStarts(ShopDetailActivity_.class, detail);
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("1", detail.getStringExtra("id"));
        // The test account does not follow shop 1, so the detail screen is told "no".
        assertEquals("no", detail.getStringExtra("iscollection"));
        assertEquals("2", click(screen, screen.findViewById(R.id.shop_contact_button)).getStringExtra("type"));
        Intent classify = click(screen, screen.findViewById(R.id.shop_classify_button));
        assertStarts(MerchantClassifyListActivity_.class, classify);
        assertEquals("1", classify.getStringExtra("extra_merchant_id"));
        Intent search = click(screen, screen.findViewById(R.id.shop_search));
        assertStarts(MerchantSearchActivity_.class, search);
        assertEquals("1", search.getStringExtra("extra_cust_id"));
    }

    @Test
    public void followLoggedOutOpensLoginAndAfterLoginFollows() {
        ShopHomeActivity_ screen = open("1");
        // Logged out, the follow tap opens login instead of following.
        assertStarts(LoginActivity_.class, click(screen, screen.followLayout));

        login();
        // Cycling stop, restart and resume mimics coming back from login, so the home picks up the
        // new login before the second tap.
        controller.pause().stop().restart().start().resume();
        settle();
        click(screen, screen.followLayout);
        settle();
        assertEquals("已关注", screen.followText.getText().toString());
        assertEquals("1201", screen.popularityView.getText().toString());
        assertFalse(screen.followLayout.isClickable());
    }

    @Test
    public void followedShopOpensShowingFollowed() {
        login();
        // Following shop 2 before it opens makes the home start in the followed state, with the
        // tap disabled and the count already including the follower.
        follow("1", "2");
        ShopHomeActivity_ screen = open("2");
        assertEquals("已关注", screen.followText.getText().toString());
        assertFalse(screen.followLayout.isClickable());
        assertEquals("861", screen.popularityView.getText().toString());
    }
}
