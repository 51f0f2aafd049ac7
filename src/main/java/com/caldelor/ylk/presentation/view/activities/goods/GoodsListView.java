/*
 * Callbacks that the activity implements for goods-list results: success with the paged response,
 * failure with a message, a Volley error, filters loaded, and a filter load error.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.GoodsListResponseDto;

public interface GoodsListView {

    void onListComplete(ObjectResult<GoodsListResponseDto> responseDto);

    void onListFailed(String errorMsg);

    void onListError(VolleyError error);

    void onFilterLoaded();

    void onFilterError(VolleyError error, boolean showLoading);
}
