package com.caldelor.ylk.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.caldelor.ylk.presentation.view.MallScreens;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopHomeActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.MyAttentionActivity_;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** 我的 → my attention: the followed shops and goods, opening them, and unfollowing by a long press. */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionTest extends MallScreens {
    private MyAttentionActivity_ screen;

    /** Opens the screen as the user centre's 我的关注 row does and returns one of its two tabs. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(Class<T> tab) {
        screen = start(MyAttentionActivity_.class, MyAttentionActivity_.createIntent(app()).get());
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Long-presses a row and answers 确定 to 是否取消关注？. */
    private static void unfollow(ListView list, int index) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount() + index, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否取消关注？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void followedShopsListOpensShopAndUnfollowRemovesRows() {
        login();
        follow("1", "1");
        follow("1", "3");
        AttentionMerchantFragment shops = open(AttentionMerchantFragment.class);
        assertEquals(2, shops.merchants.size());

        Intent home = clickRow(screen, shops.listView, 1);
        assertStarts(ShopHomeActivity_.class, home);
        assertEquals(shops.merchants.get(1).getId(), home.getStringExtra("id"));

        unfollow(shops.listView, 0);
        assertEquals(1, shops.merchants.size());
        assertEquals("3", shops.merchants.get(0).getId());
        unfollow(shops.listView, 0);
        assertEquals(View.VISIBLE, shops.emptyLayout.getVisibility());
    }

    @Test
    public void followedGoodsListOpensDetailAndUnfollowRemovesRow() {
        login();
        follow("2", "g1");
        follow("2", "g6");
        AttentionGoodsFragment goods = open(AttentionGoodsFragment.class);
        assertEquals(2, goods.goods.size());

        assertDetailOf("g6", clickRow(screen, goods.listView, 1));
        unfollow(goods.listView, 1);
        assertEquals(1, goods.goods.size());
        assertEquals("g1", goods.goods.get(0).getFashionId());
    }

    @Test
    public void expiredLoginClearsItAndAsksToLogIn() {
        PreferenceUtil.put(app(), "token", "expired");
        open(AttentionMerchantFragment.class);
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertStarts(LoginActivity_.class, login.intent);
        assertEquals(107, login.requestCode);
        assertEquals("", PreferenceUtil.getString(app(), "token"));
    }
}
