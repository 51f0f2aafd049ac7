package com.caldelor.ylk.presentation.view.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class GuideIntentBuilder
  extends org.a.a.a.a_2<GuideIntentBuilder>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;
  
  public GuideIntentBuilder(Context context)
  {
    super(context, GuideActivity_.class);
  }
  
  // Starts the activity for a result from whichever host is available
  @Override
  public void a(int requestCode)
  {
    if (this.supportFragment != null) {
      this.supportFragment.startActivityForResult(this.c, requestCode);
    } else if (this.fragment != null) {
      if (Build.VERSION.SDK_INT >= 16) {
        this.fragment.startActivityForResult(this.c, requestCode, this.a);
      } else {
        this.fragment.startActivityForResult(this.c, requestCode);
      }
    } else if ((this.b instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)this.b, this.c, requestCode, this.a);
    } else if (Build.VERSION.SDK_INT >= 16) {
      this.b.startActivity(this.c, this.a);
    } else {
      this.b.startActivity(this.c);
    }
  }
}
