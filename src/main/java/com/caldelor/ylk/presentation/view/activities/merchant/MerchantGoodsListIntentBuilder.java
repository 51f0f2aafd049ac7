/*
 * Builds the intent that starts the merchant goods list screen, putting the shop id, search key,
 * classify names and category path in string extras. It starts the screen from a fragment, an
 * activity or a plain context, and the short-named methods forward to the with-prefixed setters.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MerchantGoodsListIntentBuilder
  extends ActivityIntentBuilder<MerchantGoodsListIntentBuilder>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;
  
  public MerchantGoodsListIntentBuilder(Context context)
  {
    super(context, MerchantGoodsListActivity_.class);
  }
  
  /**
   * Checks the support fragment, then the framework fragment, then an Activity context, and uses
   * the first one found so the result returns for requestCode. A plain context falls back to
   * startActivity without a result. The options bundle is passed only on API 16 and later, where
   * those overloads exist.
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
   * Each setter writes one string extra under its own key and returns this builder so calls can be
   * chained; the screen being started has to read the same keys.
   */
  public MerchantGoodsListIntentBuilder withShopId(String value)
  {
    return super.extra("extra_shop_id", value);
  }
  
  public MerchantGoodsListIntentBuilder withKey(String value)
  {
    return super.extra("EXTRA_KEY", value);
  }
  
  public MerchantGoodsListIntentBuilder withParentClassify(String value)
  {
    return super.extra("extra_parent_classify", value);
  }
  
  public MerchantGoodsListIntentBuilder withCategoryPath(String value)
  {
    return super.extra("extra_category_path", value);
  }
  
  public MerchantGoodsListIntentBuilder withChildClassify(String value)
  {
    return super.extra("extra_child_classfy", value);
  }

  /**
   * shopId forwards to withShopId, so both write the extra_shop_id key.
   */
  public MerchantGoodsListIntentBuilder shopId(String value)
  {
    return withShopId(value);
  }

  public MerchantGoodsListIntentBuilder categoryId(String value)
  {
    return withShopId(value);
  }

  /**
   * keyword forwards to withKey, so the search term travels under the EXTRA_KEY extra.
   */
  public MerchantGoodsListIntentBuilder keyword(String value)
  {
    return withKey(value);
  }
}
