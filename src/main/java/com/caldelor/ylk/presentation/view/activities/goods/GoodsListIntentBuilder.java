/*
 * Builds intents for GoodsListActivity_, storing the search flag, category id and name, key, path
 * and a filter string as extras under fixed keys. Each short method such as keyword or path
 * delegates to its matching setter, and every setter returns the builder so calls can be chained.
 * startForResult launches through a support fragment first, then a platform fragment, then an
 * Activity, and otherwise starts the intent from the plain context.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class GoodsListIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<GoodsListIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public GoodsListIntentBuilder(Context context) {
    super(context, GoodsListActivity_.class);
  }

  @Override
  public void startForResult(int requestCode) {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        fragment.startActivityForResult(intent, requestCode);
      }
    } else if (context instanceof Activity) {
      ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        context.startActivity(intent, lastOptions);
      } else {
        context.startActivity(intent);
      }
    }
  }

  public GoodsListIntentBuilder setFromGoodsSearch(boolean fromGoodsSearch) {
    return super.extra("isFromGoodsSearch", fromGoodsSearch);
  }

  public GoodsListIntentBuilder setCategoryId(String CategoryId) {
    return super.extra("extra_category_id", CategoryId);
  }

  public GoodsListIntentBuilder setKey(String Key) {
    return super.extra("extra_key", Key);
  }

  public GoodsListIntentBuilder setCategoryName(String CategoryName) {
    return super.extra("extra_category_name", CategoryName);
  }

  public GoodsListIntentBuilder setPath(String Path) {
    return super.extra("extra_path", Path);
  }

  public GoodsListIntentBuilder fromSearch(boolean fromGoodsSearch) {
    return setFromGoodsSearch(fromGoodsSearch);
  }

  public GoodsListIntentBuilder categoryId(String categoryId) {
    return setCategoryId(categoryId);
  }

  public GoodsListIntentBuilder keyword(String key) {
    return setKey(key);
  }

  public GoodsListIntentBuilder path(String path) {
    return setPath(path);
  }

  public GoodsListIntentBuilder filter(String filter) {
    return super.extra("extra_filter", filter);
  }

}
