/*
 * Sets up the goods list screen. onCreate reads the launch extras into base-class fields and
 * inflates activity_goods_list. onViewChanged then finds every view, fills the sort-arrow and
 * sort-text lists, attaches click listeners and finally calls initViews. Results from screens
 * started for a result are dispatched by request code, and two static methods return the builder
 * used to launch this screen.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class GoodsListActivity_
  extends GoodsListActivityBase
  implements HasViews, OnViewChangedListener
{
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The injector is the current notifier only while initFromBundle and super.onCreate run, so
    // the listener registration in initFromBundle attaches to it. The earlier notifier is restored
    // before inflation.
    OnViewChangedNotifier oldHelper_ = OnViewChangedNotifier.replaceNotifier(injector);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(oldHelper_);
    setContentView(R.layout.activity_goods_list);
  }
  
  private void initFromBundle(Bundle savedInstanceState_) {
    OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    // The lists are created before super.onCreate and setContentView, so they exist by the time
    // onViewChanged clears them; if they were created later, that clear would throw
    // NullPointerException.
    sortArrows = new ArrayList<ImageView>();
    sortTextViews = new ArrayList<TextView>();
    // Extras are read before the base onCreate runs, so the base class already sees the category,
    // key and path fields filled.
    readIntentExtras();
  }
  
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every content change reruns onViewChanged, so view fields and listeners are refreshed even
    // when content is set more than once.
    injector.notifyViewChanged(((HasViews) this));
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.notifyViewChanged(((HasViews) this));
  }
  
  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.notifyViewChanged(((HasViews) this));
  }
  
  public static GoodsListIntentBuilder createIntentBuilder(Context context) {
    return new GoodsListIntentBuilder(context);
  }

  /**
   * Returns exactly what createIntentBuilder does: a new builder for the given context.
   */
  public static GoodsListIntentBuilder intentBuilder(Context context) {
    return createIntentBuilder(context);
  }
  
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // On SDK below 5, the first event of a back press (repeat count 0) is forwarded to
    // onBackPressed; super.onKeyDown still runs afterwards.
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews finder) {
    // onViewChanged can run more than once, and without these clears a second run would append
    // another five views, leaving the old ones at indices 0 to 4.
    sortArrows.clear();
    sortTextViews.clear();
    // A missing id leaves its field null here; the listener blocks further down skip null views,
    // but initViews receives these fields as they are.
    searchLayout = ((RelativeLayout) finder.findViewById(R.id.search_layout));
    emptyLayout = ((LinearLayout) finder.findViewById(R.id.empty_layout));
    errorLayout = ((LinearLayout) finder.findViewById(R.id.network_error_layout));
    pullToRefreshList = ((PullToRefreshListView) finder.findViewById(R.id.pull_refresh_list));
    filterListView = ((ListView) finder.findViewById(R.id.filter_list));
    cityText = ((TextView) finder.findViewById(R.id.city_textview));
    retryButton = ((Button) finder.findViewById(R.id.retry));
    progressBar = ((ProgressBar) finder.findViewById(R.id.progressBar));
    drawerLayout = ((DrawerLayout) finder.findViewById(R.id.filter_drawer_layout));
    freeShippingCheckBox = ((CheckBox) finder.findViewById(R.id.free_shipping));
    filterButton = ((Button) finder.findViewById(R.id.reset_filter));
    // The add order fixes each arrow's index: default, newest, distance, sale count, sale price.
    // If a view is missing from the layout, every later index drops by one.
    View _viewById_default_sort_arrow = finder.findViewById(R.id.default_sort_arrow);
    if (_viewById_default_sort_arrow!= null) {
      sortArrows.add(((ImageView) _viewById_default_sort_arrow));
    }
    View _viewById_newest_sort_arrow = finder.findViewById(R.id.newest_sort_arrow);
    if (_viewById_newest_sort_arrow!= null) {
      sortArrows.add(((ImageView) _viewById_newest_sort_arrow));
    }
    View _viewById_distance_sort_arrow = finder.findViewById(R.id.distance_sort_arrow);
    if (_viewById_distance_sort_arrow!= null) {
      sortArrows.add(((ImageView) _viewById_distance_sort_arrow));
    }
    View _viewById_sale_count_sort_arrow = finder.findViewById(R.id.sale_count_sort_arrow);
    if (_viewById_sale_count_sort_arrow!= null) {
      sortArrows.add(((ImageView) _viewById_sale_count_sort_arrow));
    }
    View _viewById_sale_price_sort_arrow = finder.findViewById(R.id.sale_price_sort_arrow);
    if (_viewById_sale_price_sort_arrow!= null) {
      sortArrows.add(((ImageView) _viewById_sale_price_sort_arrow));
    }
    // Text views go in the same order as the arrows, the index selectSortTab uses.
    View _viewById_default_sort = finder.findViewById(R.id.default_sort);
    if (_viewById_default_sort!= null) {
      sortTextViews.add(((TextView) _viewById_default_sort));
    }
    View _viewById_newest_sort = finder.findViewById(R.id.newest_sort);
    if (_viewById_newest_sort!= null) {
      sortTextViews.add(((TextView) _viewById_newest_sort));
    }
    View _viewById_distance_sort = finder.findViewById(R.id.distance_sort);
    if (_viewById_distance_sort!= null) {
      sortTextViews.add(((TextView) _viewById_distance_sort));
    }
    View _viewById_sale_count_sort = finder.findViewById(R.id.sale_count_sort);
    if (_viewById_sale_count_sort!= null) {
      sortTextViews.add(((TextView) _viewById_sale_count_sort));
    }
    View _viewById_sale_price_sort = finder.findViewById(R.id.sale_price_sort);
    if (_viewById_sale_price_sort!= null) {
      sortTextViews.add(((TextView) _viewById_sale_price_sort));
    }
    View _viewById_back = finder.findViewById(R.id.back);
    if (_viewById_back!= null) {
      _viewById_back.setOnClickListener(new BackClickListener(this));
    }
    // Reuses the sale price text view found above, so for sale price the label itself takes the
    // tap, while the other sort options attach their listeners to separate views whose ids end in
    // clue.
    if (_viewById_sale_price_sort!= null) {
      _viewById_sale_price_sort.setOnClickListener(new SalePriceSortClickListener(this));
    }
    // Like the other lookups, each clickable view is optional, and one missing from the layout
    // simply gets no listener.
    View _viewById_distance_sort_clue = finder.findViewById(R.id.distance_sort_clue);
    if (_viewById_distance_sort_clue!= null) {
      _viewById_distance_sort_clue.setOnClickListener(new DistanceSortClickListener(this));
    }
    View _viewById_confirm = finder.findViewById(R.id.confirm_cancel_confirm);
    if (_viewById_confirm!= null) {
      // confirm_cancel_confirm is the same id the filter child screen uses for confirm, but here
      // it gets DrawerCloseRefreshListener instead.
      _viewById_confirm.setOnClickListener(new DrawerCloseRefreshListener(this));
    }
    View _viewById_newest_sort_clue = finder.findViewById(R.id.newest_sort_clue);
    if (_viewById_newest_sort_clue!= null) {
      _viewById_newest_sort_clue.setOnClickListener(new NewestSortClickListener(this));
    }
    View _viewById_right_drawer_frame = finder.findViewById(R.id.right_drawer_frame);
    if (_viewById_right_drawer_frame!= null) {
      _viewById_right_drawer_frame.setOnClickListener(new DrawerCloseClickListener(this));
    }
    View _viewById_city_linearlayout = finder.findViewById(R.id.city_linearlayout);
    if (_viewById_city_linearlayout!= null) {
      _viewById_city_linearlayout.setOnClickListener(new SearchClickListener(this));
    }
    // filterButton comes from reset_filter, so the field and the reset listener belong to the same
    // view.
    if (filterButton!= null) {
      filterButton.setOnClickListener(new ResetFilterClickListener(this));
    }
    View _viewById_default_sort_clue = finder.findViewById(R.id.default_sort_clue);
    if (_viewById_default_sort_clue!= null) {
      _viewById_default_sort_clue.setOnClickListener(new DefaultSortClickListener(this));
    }
    View _viewById_drawer_show = finder.findViewById(R.id.drawer_show);
    if (_viewById_drawer_show!= null) {
      _viewById_drawer_show.setOnClickListener(new DrawerOpenClickListener(this));
    }
    // The retry button already has its field from above, so it is tested directly instead of being
    // looked up again.
    if (retryButton!= null) {
      retryButton.setOnClickListener(new RetryClickListener(this));
    }
    View _viewById_sale_count_sort_clue = finder.findViewById(R.id.sale_count_sort_clue);
    if (_viewById_sale_count_sort_clue!= null) {
      _viewById_sale_count_sort_clue.setOnClickListener(new SaleCountSortClickListener(this));
    }
    // initViews runs last, after every view field, both sort lists and every listener are in
    // place.
    initViews();
  }
  
  /**
   * Copies each extra that is present into its base-class field; any absent key leaves its field
   * unchanged.
   */
  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // getBoolean is read only when the key exists, so a missing key keeps the field's current
      // value instead of being forced to false.
      if (extras_.containsKey("isFromGoodsSearch")) {
        fromGoodsSearch = ((boolean) extras_.getBoolean("isFromGoodsSearch"));
      }
      if (extras_.containsKey("extra_category_id")) {
        mCategoryId = ((String) extras_.getString("extra_category_id"));
      }
      if (extras_.containsKey("extra_key")) {
        mKey = ((String) extras_.getString("extra_key"));
      }
      if (extras_.containsKey("extra_category_name")) {
        mCategoryName = ((String) extras_.getString("extra_category_name"));
      }
      if (extras_.containsKey("extra_path")) {
        mPath = ((String) extras_.getString("extra_path"));
      }
    }
  }
  
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The base class handles the result first, and then this switch dispatches on the request
    // code.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Request code 101 is passed to onLocationResult and 102 to onFilterResult; any other code
      // does nothing here beyond the base call.
      case 101:
      onLocationResult(resultCode, data);
      break;
      case 102:
      onFilterResult(resultCode, data);
      break;
      default:
      break;
    }
  }
  
}
