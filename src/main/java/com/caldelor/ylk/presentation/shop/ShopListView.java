/*
 * Shop list operations: paged search by city, distance and GPS position, opening a shop by
 * position, and replacing the backing list.
 */
package com.caldelor.ylk.presentation.shop;

import com.caldelor.ylk.presentation.model.dto.ShopDataDto;

import java.util.ArrayList;

public interface ShopListView {

    void loadShops(int pageSize, int offsetIndex, String cityName, int distancelmt, String gpsLatitude, String gpsLongitude, String orderby);

    void openShop(int position);

    void setShops(ArrayList<ShopDataDto> shops);
}
