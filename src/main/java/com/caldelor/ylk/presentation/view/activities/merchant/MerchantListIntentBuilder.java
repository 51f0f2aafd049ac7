/*
 * Builds the intent that starts the merchant list screen, carrying a search key and a
 * from-goods-search boolean as extras. It starts the screen from a fragment, an activity or a
 * plain context; keyword and fromSearch are short aliases for the with-prefixed setters.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MerchantListIntentBuilder
  extends ActivityIntentBuilder<MerchantListIntentBuilder>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;
  
  public MerchantListIntentBuilder(Context context)
  {
    super(context, MerchantListActivity_.class);
  }
  
  /**
   * Checks the support fragment, then the framework fragment, then an Activity context, and uses
   * the first one found so the result returns for requestCode. A plain context falls back to
   * startActivity without a result. The options bundle is passed only on API 16 and later.
   */
  @Override
  public void startForResult(int requestCode)
  {
    if (this.supportFragment != null) {
      this.supportFragment.startActivityForResult(this.intent, requestCode);
    } else if (this.fragment != null) {
      if (Build.VERSION.SDK_INT >= 16) {
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      } else {
        this.fragment.startActivityForResult(this.intent, requestCode);
      }
    } else if ((this.context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
    } else if (Build.VERSION.SDK_INT >= 16) {
      this.context.startActivity(this.intent, this.lastOptions);
    } else {
      this.context.startActivity(this.intent);
    }
  }
  
  /**
   * Stored as a boolean extra under "isFromGoodsSearch", so the started screen must read it as a
   * boolean.
   */
  public MerchantListIntentBuilder withFromGoodsSearch(boolean fromGoodsSearch)
  {
    return super.extra("isFromGoodsSearch", fromGoodsSearch);
  }
  
  public MerchantListIntentBuilder withSearchKey(String value)
  {
    return super.extra("searchKey", value);
  }

  /**
   * keyword and fromSearch only forward to withSearchKey and withFromGoodsSearch, so each pair
   * writes the same key.
   */
  public MerchantListIntentBuilder keyword(String value)
  {
    return withSearchKey(value);
  }

  public MerchantListIntentBuilder fromSearch(boolean fromGoodsSearch)
  {
    return withFromGoodsSearch(fromGoodsSearch);
  }
}
