/*
 * Callback contract for the followed-shops screen: it reports a new shop count, a loaded
 * ShopAttentionDto list result, and Volley errors kept apart for loading and for unfollowing.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ShopAttentionDto;

public interface AttentionMerchantCallback {
    void onShopCountChanged(int count);

    void onLoadError(VolleyError error);

    void onShopLoaded(ListResult<ShopAttentionDto> result);

    void onUnfollowError(VolleyError error);
}
