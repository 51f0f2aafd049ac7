/*
 * Runs a paged shop search and opens a chosen shop. Replies go to ShopListResponseListener, which
 * appends to the shops list held here and notifies the fragment. openShop later indexes that same
 * list.
 */
package com.caldelor.ylk.presentation.shop;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopHomeActivity_;
import com.caldelor.ylk.presentation.view.fragments.ShopListCallback;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

public class ShopListPresenter implements ShopListView {

    public static final String TAG = LogUtil.makeTag(ShopListPresenter.class, true);

    ShopListCallback fragment;
    ArrayList<ShopDataDto> shops = new ArrayList<>();
    private Context context;

    public ShopListPresenter(Context context, ArrayList<ShopDataDto> shops, ShopListCallback fragment) {
        this.shops = shops;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void loadShops(int pageSize, int offsetIndex, String cityName, int distancelmt, String gpsLatitude, String gpsLongitude, String orderby) {
        // Arguments are reordered for searchShops and numbers become strings: pageSize 10 and
        // offsetIndex 20 are sent as "10" and "20".
        ApiClient.getInstance(context).searchShops(cityName, gpsLatitude, distancelmt + "", gpsLongitude,
                orderby, pageSize + "", offsetIndex + "", new ShopListErrorListener(this), new ShopListResponseListener(this));
    }

    @Override
    public void openShop(int position) {
        // position must be a valid index into the current shops list, otherwise get throws.
        ShopHomeActivity_.intentBuilder(context).shopId(shops.get(position).getId()).start();
    }

    @Override
    public void setShops(ArrayList<ShopDataDto> shops) {
        this.shops = shops;
    }
}
