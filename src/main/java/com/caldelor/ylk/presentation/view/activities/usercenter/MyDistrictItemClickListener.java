/*
 * District click handler for MyDistrictActivity: starts MyModifyAddressActivity_ with province,
 * city and district names and codes, completing the region choice.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.presentation.view.adapter.OnDistrictClickListener;

class MyDistrictItemClickListener
    implements OnDistrictClickListener
{

    final MyDistrictActivity activity;

    MyDistrictItemClickListener(MyDistrictActivity mydistrictactivity)
    {
        activity = mydistrictactivity;
    }

    @Override
    public void onItemClick(View view, int i)
    {
        Intent intent = new Intent(activity, MyModifyAddressActivity_.class);
        intent.putExtra("province", activity.province);
        intent.putExtra("city", activity.city);
        intent.putExtra("provinceCode", activity.provinceCode);
        intent.putExtra("cityCode", activity.cityCode);
        // Only the district name and code come from the clicked row; the keys match those
        // MyModifyAddressActivity.onNewIntent reads, which then rewrites its address text.
        intent.putExtra("district", activity.districts.get(i).getName());
        intent.putExtra("districtCode", activity.districts.get(i).getCode());
        activity.startActivity(intent);
    }
}
