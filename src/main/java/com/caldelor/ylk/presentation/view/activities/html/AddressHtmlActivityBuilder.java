/*
 * Builds the intent that opens AddressHtmlActivity_ with a "loadUrl" string extra and starts it.
 * startForResult picks the launcher from what the builder holds: a support fragment, a platform
 * fragment, an Activity context, or any other context.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AddressHtmlActivityBuilder extends ActivityIntentBuilder<AddressHtmlActivityBuilder> {
   
   private Fragment fragment;
   private android.support.v4.app.Fragment supportFragment;

   public AddressHtmlActivityBuilder(Context context) {
      super(context, AddressHtmlActivity_.class);
   }

   /**
    * The branches are tried in that order, and only the fragment and Activity branches deliver a
    * result. Any other context falls back to startActivity, so requestCode is dropped. Launch
    * options are passed only on API 16 and up, where the Bundle overloads exist.
    */
   @Override
   public void startForResult(int requestCode) {
      if (supportFragment!=null) {
         supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment!=null) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
         } else {
            fragment.startActivityForResult(intent, requestCode);
         }
      } else if (context instanceof Activity) {
         ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
      } else{
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivity(intent, lastOptions);
         } else {
            context.startActivity(intent);
         }
      }
   }


   /**
    * Both this and url() store the value under "loadUrl".
    */
   public AddressHtmlActivityBuilder withUrl(String url) {
      return super.extra("loadUrl", url);
   }

   public AddressHtmlActivityBuilder url(String url) {
      return withUrl(url);
   }
}
