/*
 * Builds the intent that opens DetailWebActivity_ and starts it. Each setter stores a string
 * extra. url, withUrl and withDetail write "extra_detail". title, withTitle, fashionId,
 * withFashionId and withId all write "extra_id", so a later call to any of that second group
 * replaces an earlier one.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DetailWebActivityBuilder extends ActivityIntentBuilder<DetailWebActivityBuilder> {
   
   private Fragment fragment;
   private android.support.v4.app.Fragment supportFragment;

   public DetailWebActivityBuilder(Context context) {
      super(context, DetailWebActivity_.class);
   }

   /**
    * Tries a support fragment, then a platform fragment, then an Activity context. A non-Activity
    * context gets a plain startActivity and no result. Options are passed along only on API 16 and
    * up.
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


   public DetailWebActivityBuilder withDetail(String detail) {
      return super.extra("extra_detail", detail);
   }

   public DetailWebActivityBuilder withId(String id) {
      return super.extra("extra_id", id);
   }

   public DetailWebActivityBuilder url(String url) {
      return withDetail(url);
   }

   public DetailWebActivityBuilder withUrl(String url) {
      return withDetail(url);
   }

   /**
    * Stores the title under "extra_id", the same key as the fashion id. For example, title("A")
    * then fashionId("7") leaves extra_id as "7".
    */
   public DetailWebActivityBuilder title(String title) {
      return withId(title);
   }

   public DetailWebActivityBuilder withTitle(String title) {
      return withId(title);
   }

   public DetailWebActivityBuilder fashionId(String fashionId) {
      return withId(fashionId);
   }

   public DetailWebActivityBuilder withFashionId(String fashionId) {
      return withId(fashionId);
   }
}
