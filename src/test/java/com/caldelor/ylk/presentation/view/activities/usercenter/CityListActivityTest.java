package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.HomeCityDto;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** 城市列表, opened from the shop tab's city label with the server's city groups. */
@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest extends UserCentreTest {

    @Test
    public void listsCurrentCityAndTwoGroupsAndReturnsTappedCity() {
        AtomicReference<ListResult<HomeCityDto>> reply = new AtomicReference<>();
        ApiClient.getInstance(app).getHomeCities(e -> { throw new AssertionError(e); }, reply::set);
        until(() -> reply.get() != null);
        Intent intent = new Intent(app, LocationCityActivity_.class); // as UShopCityListListener opens it
        intent.putExtra("currentCity", "深圳市");
        intent.putExtra("mList", (Serializable) new ArrayList<>(reply.get().getItems()));
        CityListActivity cities = start(intent);

        RecyclerView list = cities.cityRecyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView city = (TextView) row(list, i).findViewById(R.id.title);
            rows.add((city != null ? city : (TextView) row(list, i).findViewById(R.id.city_title)).getText().toString());
        }
        assertEquals(List.of("当前城市", "深圳市", "热门城市", "北京", "上海", "广州", "深圳", "B", "北京"), rows);

        row(list, 4).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("上海", shadowOf(cities).getResultIntent().getStringExtra("city"));
        assertEquals("310100", PreferenceUtil.getString(app, "CITY_CODE"));
    }
}
