/*
 * Callbacks a goods loader uses to report back to its screen: a network error, a page of goods, or
 * a text message to show.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.ShopGoodsResponseDto;

public abstract interface GoodsListView
{
  public abstract void showLoadError(VolleyError error);
  
  public abstract void showGoods(ObjectResult<ShopGoodsResponseDto> result);
  
  public abstract void showMessage(String message);
}
