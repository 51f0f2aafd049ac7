/*
 * Drives the city picker end to end: a saved city is seeded, the main screen's city label is
 * tapped, and the screen it launches for a result is started from that same intent. The test reads
 * the title of every row, hands the picker's result back to the main screen, and checks that the
 * choice reaches the label and both preferences.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** 城市列表, opened from the 商城 tab's city label with the server's city groups. */
@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest extends UserCentreTest {

    @Test
    public void everyCityShowsAndThePickedOneBecomesTheMallTabsCity() {
        // The seeded value is what the current-city section shows, so it must match the second
        // expected row.
        PreferenceUtil.put(app, "choose_city", "深圳市");
        MainActivity_ main = start(new Intent(app, MainActivity_.class));
        main.findViewById(R.id.city_layout).performClick();
        // The launch is awaited with the peek call, which leaves the recorded launch in place, so
        // nextForResult below can still take it.
        until(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = nextForResult(main);
        CityListActivity cities = start(pick.intent);

        RecyclerView list = cities.cityRecyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView city = (TextView) row(list, i).findViewById(R.id.title);
            // Section headers and city rows use different layouts, one with a title view and one
            // with city_title, so the text comes from whichever view is present.
            rows.add((city != null ? city : (TextView) row(list, i).findViewById(R.id.city_title)).getText().toString());
        }
        assertEquals(List.of("当前城市", "深圳市", "热门城市", "北京", "上海", "广州", "深圳",
                "全部城市", "北京", "成都", "广州", "杭州", "上海", "深圳", "武汉"), rows);

        row(list, rows.lastIndexOf("杭州")).performClick();
        shadowOf(main).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("杭州", ((TextView) main.findViewById(R.id.citytextview)).getText().toString());
        assertEquals("杭州", PreferenceUtil.getString(app, "choose_city"));
        assertEquals("330100", PreferenceUtil.getString(app, "CITY_CODE"));
    }
}
