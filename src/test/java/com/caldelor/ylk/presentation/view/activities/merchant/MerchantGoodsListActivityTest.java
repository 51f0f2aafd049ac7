/*
 * Robolectric tests of searching inside a shop: shop 1's home opens the search screen, the search
 * screen opens the shop's goods list, and the list can search again. searchShop chains these steps
 * by handing each screen's started intent to the next one. The list and search screens then talk
 * through startActivityForResult and a result delivered by hand. serverDown toggles whether
 * requests fail, to reach the error and retry paths.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.view.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Searching inside a shop: the shop home's search screen, the shop's goods list it opens, and searching again from there. */
@RunWith(RobolectricTestRunner.class)
public class MerchantGoodsListActivityTest extends MallScreens {

    /** Types the keyword into the search screen opened with the intent and presses the keyboard's search key. */
    private static MerchantSearchActivity_ search(Intent intent, String keyword) {
        // Opens the search screen from whatever intent the caller has, either the home's or the
        // list's, so both entry points share one path.
        MerchantSearchActivity_ search = start(MerchantSearchActivity_.class, intent);
        search.searchInput.setText(keyword);
        // IME_ACTION_SEARCH stands for the soft keyboard's search key. The screen must finish
        // afterwards, whether it started a list or only set a result.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        return search;
    }

    /** Searches shop 1 from its home screen and opens the list the search screen starts. */
    private static MerchantGoodsListActivity_ searchShop(String keyword) {
        ActivityController<ShopHomeActivity_> home = Robolectric.buildActivity(ShopHomeActivity_.class,
                ShopHomeActivity_.intentBuilder(app()).shopId("1").get()).setup();
        settle(); // the shop's page has loaded (its replies would reach it after it is closed below)
        // click returns the intent the home's search button started; only that intent is used
        // after the home is torn down on the next line.
        Intent searchIntent = click(home.get(), home.get().findViewById(R.id.shop_search));
        home.pause().stop().destroy();
        return start(MerchantGoodsListActivity_.class, shadowOf(search(searchIntent, keyword)).getNextStartedActivity());
    }

    @Test
    public void searchInShopListsItsMatchingGoodsAndRowOpensDetail() {
        MerchantGoodsListActivity_ list = searchShop("小米");
        assertEquals(3, list.goods.size());
        for (GoodListDataDto goods : list.goods) assertTrue(goods.getGoodsName().contains("小米"));

        assertDetailOf(list.goods.get(0).getFashionId(), clickRow(list, list.listView, 0));
    }

    @Test
    public void enterOfAHardwareKeyboardOpensTheListOnce() {
        MerchantSearchActivity_ search = start(MerchantSearchActivity_.class,
                MerchantSearchActivity_.intentBuilder(app()).withFrom("from_home").withShopId("1").get());
        search.searchInput.setText("小米");
        // A hardware Enter arrives as a down event and an up event. The second, empty
        // getNextStartedActivity proves that only one of them started the list.
        search.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertNotNull(shadowOf(search).getNextStartedActivity());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void searchAgainFromTheListReplacesItsGoods() {
        MerchantGoodsListActivity_ list = searchShop("小米");
        // The list's search button starts the search screen for a result, and this same request
        // intent is reused below to route the reply back.
        Intent request = click(list, list.findViewById(R.id.goods_search_button));
        MerchantSearchActivity_ again = search(request, "华为");
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());

        // Delivers the search screen's result code and intent to the list as if it had returned;
        // settle then lets the new query complete before checking.
        shadowOf(list).receiveResult(request, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        settle();
        // After a repeated search the title shows the bare keyword, not a category path.
        assertEquals("华为", list.pageCountText.getText().toString());
        assertEquals(2, list.goods.size());
        for (GoodListDataDto goods : list.goods) assertTrue(goods.getGoodsName().contains("华为"));
    }

    @Test
    public void searchWithoutMatchesShowsEmptyView() {
        // The keyword matches nothing in shop 1, so the empty view shows rather than the error
        // view.
        MerchantGoodsListActivity_ list = searchShop("巧克力"); // sold by another shop
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
        assertEquals(View.GONE, list.errorLayout.getVisibility());
    }

    @Test
    public void unreachableServerShowsErrorViewAndRetryLoads() throws Exception {
        // The server is down before the list opens, so its first load fails and shows the error
        // view.
        serverDown(true);
        MerchantGoodsListActivity_ list = searchShop("小米");
        assertEquals(View.VISIBLE, list.errorLayout.getVisibility());

        serverDown(false);
        // Retry after the server is back runs the load again; settle waits for the three matching
        // goods and the refresh layout.
        list.retryButton.performClick();
        settle();
        assertEquals(3, list.goods.size());
        assertEquals(View.VISIBLE, list.refreshLayout.getVisibility());
    }
}
