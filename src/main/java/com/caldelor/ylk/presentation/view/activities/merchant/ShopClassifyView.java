/*
 * Callback contract for a shop classification screen: the caller delivers a loaded list result, a
 * text message, or a Volley network error.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ShopClassifyResponseDto;

public interface ShopClassifyView
{
  public abstract void onClassifyLoaded(ListResult<ShopClassifyResponseDto> result);

  public abstract void onMessage(String message);

  public abstract void onError(VolleyError error);
}
