/*
 * Drives the goods list screen with the intent SearchActivity builds, using the helpers from
 * MallScreens. start opens a screen, settle is called after actions before results are read,
 * clickRow returns the intent a row starts, assertDetailOf checks a detail intent, and serverDown
 * makes the server fail. The tests cover keyword search, sorting by sales and by price, the filter
 * drawer and its child picker returning a brand, paging by pull-up with restart by pull-down, and
 * the error layout with retry.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.view.MallScreens;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The goods list as the search screen opens it: load, sort, filters, paging, detail, error view. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest extends MallScreens {

    /** Opens the list as SearchActivity does for a keyword typed on the home tab. */
    private static GoodsListActivity_ open(String keyword) {
        // Empty category and path leave the keyword alone to select goods, and cityText shows that
        // keyword.
        return start(GoodsListActivity_.class, GoodsListActivity_.createIntentBuilder(app()).keyword(keyword).categoryId("").path("").get());
    }

    /** The listener the screen gave its pull-to-refresh list. */
    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener2<ListView> pull(GoodsListActivity_ screen) {
        // The listener is read by reflection from the library's field, so the test can call the
        // pull callbacks directly instead of dragging the list.
        return (PullToRefreshBase.OnRefreshListener2<ListView>) ReflectionHelpers.getField(screen.pullToRefreshList, "mOnRefreshListener2");
    }

    @Test
    public void searchShowsMatchingGoodsAndRowOpensDetail() {
        GoodsListActivity_ screen = open("耳机");
        assertEquals("耳机", screen.cityText.getText().toString());
        assertEquals(2, screen.goodsList.size());
        for (GoodListDataDto goods : screen.goodsList) assertTrue(goods.getGoodsName().contains("耳机"));

        // The intent the first row starts must open the detail of that goods' fashion id.
        assertDetailOf(screen.goodsList.get(0).getFashionId(), clickRow(screen, screen.goodsListView, 0));
    }

    @Test
    public void sortTabsReorderTheList() {
        GoodsListActivity_ screen = open("");
        screen.findViewById(R.id.sale_count_sort_clue).performClick();
        settle();
        // Only neighbouring pairs are compared, so the list must be non-increasing by sales and
        // equal counts pass: 30, 30, 12 passes, while 12, 30 fails.
        for (int i = 1; i < screen.goodsList.size(); i++) {
            assertTrue(screen.goodsList.get(i - 1).getSaleCount() >= screen.goodsList.get(i).getSaleCount());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sale_count_sort_arrow).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.default_sort_arrow).getVisibility());

        screen.findViewById(R.id.sale_price_sort).performClick();
        settle();
        // The price sort must be ascending, the opposite direction to the sales sort.
        for (int i = 1; i < screen.goodsList.size(); i++) {
            assertTrue(screen.goodsList.get(i - 1).getSalePrice() <= screen.goodsList.get(i).getSalePrice());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sale_price_sort_arrow).getVisibility());
    }

    @Test
    public void everyFilterGroupShowsAndBrandPickedNarrowsTheList() {
        GoodsListActivity_ screen = open("");
        screen.findViewById(R.id.drawer_show).performClick();
        settle();
        assertEquals(3, screen.filters.size());
        assertEquals(3, screen.filterListView.getChildCount());
        // Each of the three filter rows must fit within the list's height, and clicking it starts
        // the child picker titled with that filter's name.
        for (int i = 0; i < 3; i++) {
            View shown = screen.filterListView.getChildAt(i);
            assertTrue(shown.getBottom() <= screen.filterListView.getHeight());
            screen.filterListView.performItemClick(shown, i, 0);
            GoodsFilterChildActivity_ values = start(GoodsFilterChildActivity_.class, shadowOf(screen).getNextStartedActivity());
            assertEquals(screen.filters.get(i).getName(), values.titleView.getText().toString());
        }
        int brand = 0;
        while (!"品牌".equals(screen.filters.get(brand).getName())) brand++;

        Intent pick = clickRow(screen, screen.filterListView, brand);
        GoodsFilterChildActivity_ picker = start(GoodsFilterChildActivity_.class, pick);
        assertEquals("品牌", picker.titleView.getText().toString());
        // The picker lists 全部 first, ahead of the brand values.
        assertEquals("全部", picker.items.get(0).getName());
        int huawei = 0;
        while (!"华为".equals(picker.items.get(huawei).getName())) huawei++;
        picker.listView.performItemClick(null, huawei, 0);
        picker.findViewById(R.id.confirm_cancel_confirm).performClick();
        assertTrue(picker.isFinishing());

        // The picker's result is fed back under the original request intent; the brand row then
        // shows the picked value, and confirm reloads the list with it.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        View row = screen.filterListView.getAdapter().getView(brand, null, screen.filterListView);
        assertEquals("华为", ((TextView) row.findViewById(R.id.category_name)).getText().toString());
        screen.findViewById(R.id.confirm_cancel_confirm).performClick();
        settle();
        assertEquals(2, screen.goodsList.size());
        for (GoodListDataDto goods : screen.goodsList) assertTrue(goods.getGoodsName().contains("华为"));
    }

    @Test
    public void pullUpLoadsNextPageUntilTheLastAndPullDownStartsOver() {
        GoodsListActivity_ screen = open("");
        // The first page holds 10 goods with both pull directions on; one pull-up adds the last 2,
        // so the mode drops to pull-from-start and the footer is added.
        assertEquals(10, screen.goodsList.size());
        assertEquals(PullToRefreshBase.Mode.BOTH, screen.pullToRefreshList.getMode());

        pull(screen).onPullUpToRefresh(screen.pullToRefreshList);
        settle();
        assertEquals(12, screen.goodsList.size());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, screen.pullToRefreshList.getMode());
        assertTrue(screen.footerAdded);

        // Pull-down reloads page one, going back to 10 goods and turning pull-up on again.
        pull(screen).onPullDownToRefresh(screen.pullToRefreshList);
        settle();
        assertEquals(10, screen.goodsList.size());
        assertEquals(PullToRefreshBase.Mode.BOTH, screen.pullToRefreshList.getMode());
    }

    @Test
    public void unreachableServerShowsErrorViewAndRetryLoads() throws Exception {
        // With the server down, the first load fails and the error layout replaces the list.
        serverDown(true);
        GoodsListActivity_ screen = open("耳机");
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());
        assertEquals(View.GONE, screen.pullToRefreshList.getVisibility());

        serverDown(false);
        // Retry reloads the same keyword once the server is back and gives the same 2 matches as
        // the search test.
        screen.retryButton.performClick();
        settle();
        assertEquals(2, screen.goodsList.size());
        assertEquals(View.VISIBLE, screen.pullToRefreshList.getVisibility());
        assertEquals(View.GONE, screen.errorLayout.getVisibility());
    }
}
