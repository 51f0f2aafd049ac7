/*
 * Builds the intent that starts the merchant classify list screen, carrying the merchant id as an
 * extra, and starts it from a fragment, an activity or a plain context.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MerchantClassifyListIntentBuilder
  extends ActivityIntentBuilder<MerchantClassifyListIntentBuilder>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;
  
  public MerchantClassifyListIntentBuilder(Context context)
  {
    super(context, MerchantClassifyListActivity_.class);
  }
  
  /**
   * Checks the support fragment, then the framework fragment, then an Activity context, and uses
   * the first one found so the result returns for requestCode. Any other context falls back to
   * startActivity, and no result comes back. The options bundle is passed only on API 16 and
   * later, where those overloads exist.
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
  
  public MerchantClassifyListIntentBuilder withMerchantId(String value)
  {
    return super.extra("extra_merchant_id", value);
  }

  /**
   * withShopId writes to the same merchant id extra key, so if both are called only the last value
   * is kept.
   */
  public MerchantClassifyListIntentBuilder withShopId(String value)
  {
    return withMerchantId(value);
  }
}
