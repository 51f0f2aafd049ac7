/*
 * Builds the intent that opens the shop home screen and starts it from a support fragment,
 * platform fragment, activity or plain context, in that priority. withShopId stores the id under
 * the "id" extra, and shopId is an alias for it.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ShopHomeIntentBuilder extends ActivityIntentBuilder<ShopHomeIntentBuilder> {
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public ShopHomeIntentBuilder(Context context) {
    super(context, ShopHomeActivity_.class);
  }

  /**
   * On API 16 and above, lastOptions is passed along. A plain Context cannot receive a result, so
   * the last branch starts the activity and ignores requestCode.
   */
  @Override
  public void startForResult(int requestCode) {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      if (Build.VERSION.SDK_INT >= 16) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        fragment.startActivityForResult(intent, requestCode);
      }
    } else if (context instanceof Activity) {
      ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
    } else {
      if (Build.VERSION.SDK_INT >= 16) {
        context.startActivity(intent, lastOptions);
      } else {
        context.startActivity(intent);
      }
    }

  }

  public ShopHomeIntentBuilder withShopId(String shopId) {
    return super.extra("id", shopId);
  }

  public ShopHomeIntentBuilder shopId(String shopId) {
    return withShopId(shopId);
  }
}
