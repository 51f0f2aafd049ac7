/*
 * Callback contract for the followed-goods screen: it reports a new goods count, a loaded
 * GoodsAttentionDto list result, and Volley errors kept apart for loading and for unfollowing.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.GoodsAttentionDto;

public interface AttentionGoodsCallback {
    void onGoodsCountChanged(int count);

    void onLoadError(VolleyError error);

    void onGoodsLoaded(ListResult<GoodsAttentionDto> result);

    void onUnfollowError(VolleyError error);
}
