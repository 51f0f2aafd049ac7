/*
 * Robolectric tests of the shop classify screen, opened for a shop id with the MallScreens helpers
 * start and tapRow. Shop "1" has one category with two children; shop "9" has none. A child tap
 * finishes the screen, and the test opens the goods list from the intent it left behind.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.view.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's classify screen as the shop home's classify button opens it, and the goods list a child opens. */
@RunWith(RobolectricTestRunner.class)
public class MerchantClassifyListActivityTest extends MallScreens {

    private static MerchantClassifyListActivity_ open(String shopId) {
        return start(MerchantClassifyListActivity_.class, MerchantClassifyListActivity_.intentBuilder(app()).withShopId(shopId).get());
    }

    @Test
    public void childCategoryOpensTheShopsGoodsInIt() {
        MerchantClassifyListActivity_ screen = open("1");
        assertEquals(1, screen.classifyList.size());
        assertEquals("数码家电", screen.classifyName);
        assertEquals(2, screen.goodsRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());

        // Tapping child row 1 closes the classify screen. The intent it started is then opened
        // with start, to check that the list titles itself "parent/child" and holds only goods
        // from that child.
        tapRow(screen.goodsRecyclerView, 1);
        assertTrue(screen.isFinishing());
        MerchantGoodsListActivity_ list = start(MerchantGoodsListActivity_.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("数码家电/耳机", list.pageCountText.getText().toString());
        assertEquals(2, list.goods.size());
        for (GoodListDataDto goods : list.goods) assertTrue(goods.getGoodsName().contains("耳机"));
    }

    @Test
    public void shopWithoutCategoriesShowsEmptyView() {
        // Shop "9" has no categories, so the empty view replaces the content.
        MerchantClassifyListActivity_ screen = open("9");
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.contentLayout.getVisibility());
    }
}
