/*
 * Callbacks through which shop data, statistics, follow results, messages and network errors reach
 * the shop home screen. ShopHomeActivity implements them, and its loadPublicData requests shop
 * info and statistics.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopHomeStatisticsDto;

public interface ShopHomeView {
    void onShopDataLoaded(ObjectResult<ShopDataDto> result);
    void showMessage(String message);
    void onNetworkError(VolleyError error);
    void onStatisticsLoaded(ObjectResult<ShopHomeStatisticsDto> result);
    void showError(String message);
    void onFollowSuccess(ResponseText responseText);
    void onFollowed();
    void loadPublicData();
}
