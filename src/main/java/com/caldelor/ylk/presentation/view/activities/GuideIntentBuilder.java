/*
 * Builds and launches the intent for GuideActivity_. startForResult picks the launcher in this
 * order: a support fragment, then a platform fragment, then the context itself. It passes the
 * stored options only where API level 16 or later, or ActivityCompat, accepts them.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class GuideIntentBuilder
  extends org.androidannotations.api.builder.ActivityIntentBuilder<GuideIntentBuilder>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;
  
  public GuideIntentBuilder(Context context)
  {
    super(context, GuideActivity_.class);
  }
  
  // Starts the activity for a result from whichever host is available
  @Override
  public void startForResult(int requestCode)
  {
    // Example: with neither fragment set and a non-Activity context on API 21, the request code is
    // dropped and startActivity(intent, options) is used, so no result comes back.
    if (this.supportFragment != null) {
      this.supportFragment.startActivityForResult(this.intent, requestCode);
    } else if (this.fragment != null) {
      if (Build.VERSION.SDK_INT >= 16) {
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      } else {
        this.fragment.startActivityForResult(this.intent, requestCode);
      }
    } else if ((this.context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
    } else if (Build.VERSION.SDK_INT >= 16) {
      this.context.startActivity(this.intent, this.lastOptions);
    } else {
      this.context.startActivity(this.intent);
    }
  }
}
