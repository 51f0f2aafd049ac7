/*
 * Concrete filter screen built on GoodsFilterActivity. onCreate copies the launch extras into the
 * inherited fields and then inflates activity_goods_filter. Every setContentView call triggers
 * onViewChanged, which looks up the list and title views, attaches the back and confirm listeners
 * and calls bindViews. So the extras are always read before the adapter is built from them.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.GoodFilterDescDto;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class GoodsFilterChildActivity_
  extends GoodsFilterActivity
  implements HasViews, OnViewChangedListener
{
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The injector is made the current notifier while initFromBundle and super.onCreate run, so
    // the listener registration in initFromBundle lands on it. The previous notifier is restored
    // straight afterwards.
    OnViewChangedNotifier oldHelper_ = OnViewChangedNotifier.replaceNotifier(injector);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(oldHelper_);
    // This runs after the notifier is restored, but it still reaches onViewChanged because each
    // setContentView override notifies injector directly.
    setContentView(R.layout.activity_goods_filter);
  }
  
  private void initFromBundle(Bundle savedInstanceState_) {
    OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    readIntentExtras();
  }
  
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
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
  
  public static GoodsFilterChildIntentBuilder createIntentBuilder(Context context) {
    return new GoodsFilterChildIntentBuilder(context);
  }
  
  /**
   * As a field initializer this runs at construction, before onCreate, so injector is not null
   * when replaceNotifier receives it.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only on SDK versions below 5, and only for the first event of a back press (repeat count 0),
    // the press is forwarded to onBackPressed. super.onKeyDown still runs afterwards in every
    // case.
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews finder) {
    // These two must be found here, before bindViews below, which uses both; if the layout lacks
    // either id, bindViews throws NullPointerException.
    listView = ((ListView) finder.findViewById(R.id.list));
    titleView = ((TextView) finder.findViewById(R.id.behind_list_title));
    View _viewById_cancel = finder.findViewById(R.id.back);
    // If the back or confirm view is missing from the layout, it is skipped and simply has no
    // listener.
    if (_viewById_cancel!= null) {
      _viewById_cancel.setOnClickListener(new GoodsFilterCancelListener(this));
    }
    View _viewById_confirm = finder.findViewById(R.id.confirm_cancel_confirm);
    if (_viewById_confirm!= null) {
      _viewById_confirm.setOnClickListener(new GoodsFilterConfirmListener(this));
    }
    bindViews();
  }
  
  /**
   * A key absent from the extras leaves its field unchanged, so on first creation it stays null,
   * and a null items list is handed to the adapter as is.
   */
  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("extra_check")) {
        selectedValue = ((String) extras_.getString("extra_check"));
      }
      if (extras_.containsKey("extra_title")) {
        title = ((String) extras_.getString("extra_title"));
      }
      if (extras_.containsKey("extra_DATA")) {
        // The cast checks only that the value is an ArrayList; its element type is not checked, so
        // a wrong element surfaces only when an item is read.
        items = ((ArrayList<GoodFilterDescDto> ) extras_.getSerializable("extra_DATA"));
      }
      if (extras_.containsKey("extra_check_id")) {
        selectedId = ((String) extras_.getString("extra_check_id"));
      }
    }
  }
  
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Extras are read again from the new intent; any key the new intent lacks keeps its earlier
    // value.
    readIntentExtras();
  }
  
}
