/*
 * Handles a tap on a CityListActivity row. It returns the row's city name as the "city" extra with
 * RESULT_OK, caches its city code in preferences under CITY_CODE, and finishes.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.presentation.view.adapter.CityClickListener;
import com.caldelor.ylk.util.PreferenceUtil;

class CityListItemClickListener implements CityClickListener {
    final CityListActivity activity;

    CityListItemClickListener(CityListActivity cityListActivity) {
        activity = cityListActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent returnItent = new Intent();
        // The position indexes activity.cityItems directly, so it must match the row order that
        // populateItems builds.
        returnItent.putExtra("city", activity.cityItems.get(position).getCityName());
        PreferenceUtil.put(activity, "CITY_CODE", activity.cityItems.get(position).getCityCode());//缓存城市code
        activity.setResult(Activity.RESULT_OK, returnItent);
        activity.finish();
    }
}
