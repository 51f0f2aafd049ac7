/*
 * City click handler for MyCityActivity: opens MyDistrictActivity_ with the clicked city's
 * districts, code and name, plus the province name and code it received, so the next screen has
 * the whole path.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.presentation.view.adapter.OnCityClickListener;

class MyCityItemClickListener
    implements OnCityClickListener
{

    final MyCityActivity activity;

    MyCityItemClickListener(MyCityActivity mycityactivity)
    {
        activity = mycityactivity;
    }

    @Override
    public void onItemClick(View view, int i)
    {
        Intent intent = new Intent(activity, MyDistrictActivity_.class);
        // Key names here must match those MyDistrictActivity.initPresenter reads.
        intent.putExtra("districtList", activity.cities.get(i).getDistrictList());
        intent.putExtra("cityCode", activity.cities.get(i).getCode());
        intent.putExtra("city", activity.cities.get(i).getName());
        intent.putExtra("provinceCode", activity.provinceCode);
        intent.putExtra("province", activity.province);
        activity.startActivity(intent);
    }
}
