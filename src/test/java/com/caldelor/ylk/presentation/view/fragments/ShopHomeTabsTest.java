package com.caldelor.ylk.presentation.view.fragments;

import static com.caldelor.ylk.WebAndMapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.view.MallScreens;
import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopHomeActivity_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The four tabs of the shop home: shop page (banners, recommendations, goods grid), new, hot and dynamics. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTabsTest extends MallScreens {
    private ActivityController<ShopHomeActivity_> controller;
    private ShopHomeActivity_ screen;

    @After
    public void closeShop() {
        if (controller != null) controller.pause().stop().destroy(); // stops the banner timer
    }

    /** Opens the shop's home and clicks one of its tabs; returns the fragment the tab shows once loaded. */
    private <T extends Fragment> T tab(String shopId, int id, Class<T> type) {
        controller = Robolectric.buildActivity(ShopHomeActivity_.class, ShopHomeActivity_.intentBuilder(app()).shopId(shopId).get()).setup();
        screen = controller.get();
        return show(id, type);
    }

    /** Clicks one of the open shop's tabs; returns the fragment the tab shows once loaded. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T show(int id, Class<T> type) {
        screen.findViewById(id).performClick();
        settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void shopPageShowsBannersRecommendationsAndGoodsGrid() {
        ShopPageFragment page = tab("1", R.id.tab_all, ShopPageFragment.class);
        assertEquals(2, page.adsList.size());
        assertEquals(2, page.indicatorLayout.getChildCount());
        assertEquals(View.VISIBLE, page.sectionOne.getVisibility());
        assertEquals(2, page.recommendList.size());
        assertEquals(page.recommendList.get(0).getGoodsName(), page.labelOne.getText().toString());
        assertEquals(page.recommendList.get(1).getGoodsName(), page.labelTwo.getText().toString());
        assertEquals("￥1999.00", page.labelThree.getText().toString());
        assertEquals(5, page.goodsAdapter.getItemCount());

        assertDetailOf(page.recommendList.get(1).getFashionId(), click(screen, page.actionTwo));
        tapRow(page.recyclerView, 2);
        assertDetailOf(page.goodsList.get(2).getFashionId(), shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void bannerAdvancesByItself() {
        ShopPageFragment page = tab("1", R.id.tab_all, ShopPageFragment.class);
        int first = page.bannerPager.getCurrentItem();
        waitFor(() -> page.bannerPager.getCurrentItem() != first);
        assertEquals(first + 1, page.bannerPager.getCurrentItem());
        assertEquals(1, page.currentBanner);
    }

    @Test
    public void newTabListsNewestGoodsFirstAndRowOpensDetail() {
        NewShopFragment fresh = tab("1", R.id.tab_new, NewShopFragment.class);
        assertEquals(5, fresh.goodsList.size());
        assertEquals("g1", fresh.goodsList.get(0).getFashionId()); // listed 2 days ago, the newest of shop 1
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tab_new_line).getVisibility());

        assertDetailOf(fresh.goodsList.get(1).getFashionId(), clickRow(screen, fresh.listView, 1));
    }

    @Test
    public void hotTabListsBestSellersFirstAndRowOpensDetail() {
        HotShopFragment hot = tab("1", R.id.tab_hot, HotShopFragment.class);
        List<GoodListDataDto> goods = hot.goods;
        assertEquals(5, goods.size());
        for (int i = 1; i < goods.size(); i++) assertTrue(goods.get(i - 1).getSaleCount() >= goods.get(i).getSaleCount());

        assertDetailOf(goods.get(0).getFashionId(), clickRow(screen, hot.listView, 0));
    }

    @Test
    public void shopWithoutGoodsShowsEmptyHotList() {
        HotShopFragment hot = tab("9", R.id.tab_hot, HotShopFragment.class);
        assertEquals(View.VISIBLE, hot.getView().findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, hot.getView().findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void unreachableServerShowsOnlyTheFailureViewOnNewAndHotTabs() throws Exception {
        serverDown(true);
        View fresh = tab("1", R.id.tab_new, NewShopFragment.class).getView();
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.empty_layout).getVisibility());

        View hot = show(R.id.tab_hot, HotShopFragment.class).getView();
        assertEquals(View.VISIBLE, hot.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.GONE, hot.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void dynamicTabListsShopActivitiesAndRowOpensThem() {
        ShopDynamicFragment dynamics = tab("1", R.id.tab_dynamic, ShopDynamicFragment.class);
        assertEquals(5, dynamics.dynamicList.size());
        assertEquals("新品手机到店，下单立减200", dynamics.dynamicList.get(0).getActivityTitle());

        Intent detail = clickRow(screen, dynamics.listView, 2);
        assertStarts(DetailWebActivity_.class, detail);
        assertTrue(detail.getStringExtra("extra_detail").endsWith("activity_extend_details.jsp?id=" + dynamics.dynamicList.get(2).getId()));
    }
}
