/*
 * Builds the intent that opens GoodsFilterChildActivity_, with chainable setters that store the
 * four extras under the same keys the activity reads back. startForResult picks the launcher in
 * this order: a support fragment, then a platform fragment, then an Activity context, and
 * otherwise a plain startActivity.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.caldelor.ylk.presentation.model.dto.GoodFilterDescDto;

import java.util.ArrayList;

public class GoodsFilterChildIntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<GoodsFilterChildIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public GoodsFilterChildIntentBuilder(Context context) {
    super(context, GoodsFilterChildActivity_.class);
  }

  @Override
  public void startForResult(int requestCode) {
    // The support fragment is checked first, so if both fragment fields are set, the platform
    // fragment is ignored.
    if (supportFragment!= null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else
    if (fragment!= null) {
      // The options bundle is passed only on API 16 and above, because the fragment overload that
      // takes a Bundle does not exist below that.
      if (Build.VERSION.SDK_INT >= 16) {
         fragment.startActivityForResult(intent, requestCode, lastOptions) ;
      } else {
         fragment.startActivityForResult(intent, requestCode) ;
      }
    } else
    if (context instanceof Activity) {
      // ActivityCompat deals with the options bundle on older API levels itself, so no version
      // check is needed here.
      ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
    } else {
      // A context that is not an Activity cannot receive a result, so requestCode is dropped and
      // the activity is only started.
      if (Build.VERSION.SDK_INT >= 16) {
         context.startActivity(intent, lastOptions) ;
      } else {
         context.startActivity(intent) ;
      }
    }
  }

  public GoodsFilterChildIntentBuilder withCheck(String check) {
    return (GoodsFilterChildIntentBuilder) super.extra("extra_check", check);
  }

  public GoodsFilterChildIntentBuilder withTitle(String title) {
    return (GoodsFilterChildIntentBuilder) super.extra("extra_title", title);
  }

  public GoodsFilterChildIntentBuilder withCheckId(String checkId) {
    return super.extra("extra_check_id", checkId);
  }

  public GoodsFilterChildIntentBuilder withData(ArrayList<GoodFilterDescDto> data) {
    return (GoodsFilterChildIntentBuilder) super.extra("extra_DATA", data);
  }

}
