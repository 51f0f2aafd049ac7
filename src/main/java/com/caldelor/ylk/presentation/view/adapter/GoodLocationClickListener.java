/*
 * Opens LocationActivity_ at a good's latitude and longitude when that good's distance label is
 * clicked, starting it from the GoodListAdapter's context through the createLocationHelper
 * builder.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

import com.caldelor.ylk.baidu.LocationActivity_;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;

class GoodLocationClickListener implements View.OnClickListener
{
    final GoodListAdapter adapter;
    final GoodListDataDto good;

    GoodLocationClickListener(GoodListAdapter adapter, GoodListDataDto good)
    {
        this.adapter = adapter;
        this.good = good;
    }

    @Override
    public void onClick(View v)
    {
        LocationActivity_.createLocationHelper(adapter.context).latitude(good.getLat()).longitude(good.getLon()).start();
    }
}
