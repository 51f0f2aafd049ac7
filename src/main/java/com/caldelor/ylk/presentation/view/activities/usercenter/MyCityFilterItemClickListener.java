/*
 * Province click handler for MyCityFilterActivity: opens MyCityActivity_ with the clicked
 * province's name, code and city list as extras.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.presentation.view.adapter.ProvinceClickListener;

class MyCityFilterItemClickListener
    implements ProvinceClickListener
{

    final MyCityFilterActivity activity;

    MyCityFilterItemClickListener(MyCityFilterActivity mycityfilteractivity)
    {
        activity = mycityfilteractivity;
    }

    @Override
    public void onItemClick(View view, int i)
    {
        Intent intent = new Intent(activity, MyCityActivity_.class);
        intent.putExtra("province", activity.provinces.get(i).getName());
        intent.putExtra("provinceCode", activity.provinces.get(i).getCode());
        // The city list goes under "cityList", the key MyCityActivity.initPresenter reads back
        // with getSerializableExtra.
        intent.putExtra("cityList", activity.provinces.get(i).getCityList());
        activity.startActivity(intent);
    }
}
