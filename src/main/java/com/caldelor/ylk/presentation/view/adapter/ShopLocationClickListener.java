/*
 * Opens LocationActivity_ at a shop's latitude and longitude when that shop's distance label is
 * clicked, starting it from the ShopListAdapter's context through the createLocationHelper
 * builder.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

import com.caldelor.ylk.baidu.LocationActivity_;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;

class ShopLocationClickListener implements View.OnClickListener
{
    final ShopListAdapter adapter;
    final ShopDataDto shop;

    ShopLocationClickListener(ShopListAdapter adapter, ShopDataDto shop)
    {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v)
    {
        LocationActivity_.createLocationHelper(adapter.context).latitude(shop.getLatitude()).longitude(shop.getLongitude()).start();
    }
}
