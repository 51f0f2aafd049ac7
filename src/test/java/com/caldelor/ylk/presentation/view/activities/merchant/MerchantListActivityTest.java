/*
 * Robolectric tests of the shop list opened with a keyword: the nearby tab sorted by distance, the
 * list tab sorted by popularity, a row opening the shop home, the empty view, and recovery after a
 * failed load. The shops helper reads back the rows the ListView shows and km turns a row's
 * distance text into a number, so order checks run on what is displayed. Tab clicks start new
 * loads, which settle waits for.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.presentation.view.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The shop list as the search screen opens it in shop mode: nearby and list tabs, shop home, empty and error views. */
@RunWith(RobolectricTestRunner.class)
public class MerchantListActivityTest extends MallScreens {

    private static MerchantListActivity_ open(String keyword) {
        return start(MerchantListActivity_.class, MerchantListActivity_.intentBuilder(app()).keyword(keyword).get());
    }

    /** The shops the list shows, in its order. */
    private static List<ShopDataDto> shops(MerchantListActivity_ screen) {
        List<ShopDataDto> shown = new ArrayList<>();
        ListView list = screen.listView;
        // ListView positions include header views, so the loop starts after the headers and stops
        // before the footers to read only shop rows.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            shown.add((ShopDataDto) list.getItemAtPosition(i));
        }
        return shown;
    }

    private static double km(ShopDataDto shop) {
        // Drops the "km" suffix and parses the rest, so a distance such as "2.5km" becomes 2.5.
        return Double.parseDouble(shop.getDistance().replace("km", ""));
    }

    @Test
    public void nearbyShopsComeNearestFirstAndRowOpensShopHome() {
        // An empty keyword opens on the nearby tab with three shops.
        MerchantListActivity_ screen = open("");
        List<ShopDataDto> nearby = shops(screen);
        assertEquals(3, nearby.size());
        // Each distance must be no smaller than the one before it, so ties are allowed.
        for (int i = 1; i < nearby.size(); i++) assertTrue(km(nearby.get(i - 1)) <= km(nearby.get(i)));

        // The shop home's "id" extra must match the shop read at index 1 of the shown rows.
        Intent home = clickRow(screen, screen.listView, 1);
        assertStarts(ShopHomeActivity_.class, home);
        assertEquals(nearby.get(1).getId(), home.getStringExtra("id"));
    }

    @Test
    public void listTabShowsShopsMostPopularFirst() {
        MerchantListActivity_ screen = open("");
        screen.findViewById(R.id.merchant_tab_list).performClick();
        settle();

        List<ShopDataDto> list = shops(screen);
        assertEquals(3, list.size());
        for (int i = 1; i < list.size(); i++) assertTrue(list.get(i - 1).getPopularity() >= list.get(i).getPopularity());
        // Only the selected tab's underline is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.merchant_tab_list_line).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.merchant_tab_lbs_line).getVisibility());
    }

    @Test
    public void keywordWithoutShopsShowsEmptyView() {
        MerchantListActivity_ screen = open("没有这家店");
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.errorLayout.getVisibility());
    }

    @Test
    public void unreachableServerShowsErrorViewAndRetryLoads() throws Exception {
        serverDown(true);
        MerchantListActivity_ screen = open("数码");
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());

        serverDown(false);
        // After the server comes back, tapping the nearby tab reloads the list; no retry button is
        // needed.
        screen.lbsTabButton.performClick();
        settle();
        assertEquals(View.GONE, screen.errorLayout.getVisibility());
        assertEquals("智能客数码旗舰店", shops(screen).get(0).getMername());
    }
}
