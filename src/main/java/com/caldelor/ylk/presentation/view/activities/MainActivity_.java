/*
 * Concrete main screen. Before the inherited create runs, onCreate swaps in its own view-change
 * notifier, registers itself and loads the exit dialog strings; afterwards it sets activity_main.
 * Once the layout is set, onViewChanged binds the tab group and calls refreshTabs. loadUnreadCount
 * is overridden to run the base version on BackgroundExecutor, and updateBadges to post the base
 * version to the main looper, so the count is read off the main thread while the badge is set on
 * it.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;

public final class MainActivity_
  extends MainActivityBase
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted badge updates touch the tab group on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  
  // Lets the posted runnable run the superclass badge update
  static void runStartup(MainActivity_ activity)
  {
    activity.superUpdateBadges();
  }
  
  // Lets the background task run the superclass unread count loading
  static void runBackgroundLoad(MainActivity_ activity)
  {
    activity.superLoadUnreadCount();
  }
  
  public final void onCreate(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier localLifecycleHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.notifier);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(localLifecycleHelper);
    setContentView(R.layout.activity_main);
  }
  
  private void injectDependencies(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    Resources localResources = getResources();
    // Set here, before super.onCreate, so the dialog texts are ready whatever the base create
    // does.
    this.exitDialogMessage = localResources.getString(R.string.exit_dialog_message);
    this.exitDialogPositive = localResources.getString(R.string.exit_dialog_ok);
    this.exitDialogTitle = localResources.getString(R.string.exit_dialog_title);
    this.exitDialogNegative = localResources.getString(R.string.exit_dialog_cancel);
  }
  
  public void setContentView(int resId)
  {
    super.setContentView(resId);
    this.notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }
  
  public static MainActivityIntentBuilder intent(Context context)
  {
    return new MainActivityIntentBuilder(context);
  }
  
  public static MainActivityIntentBuilder createIntent(Context context)
  {
    return intent(context);
  }
  
  /**
   * Variant for starting this screen from a support fragment.
   */
  public static MainActivityIntentBuilder intent(Fragment supportFragment)
  {
    return new MainActivityIntentBuilder(supportFragment);
  }
  
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // On API levels below 5 the back key is routed to onBackPressed here
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
    {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews views)
  {
    // tabGroup must be set before refreshTabs, which removes and re-adds its items.
    this.tabGroup = ((CustomRadioGroup)views.findViewById(R.id.main_tab_group));
    refreshTabs();
  }
  
  @Override
  public final void updateBadges()
  {
    // The base loadUnreadCount calls updateBadges from the background thread, and this post moves
    // the badge change back onto the main looper.
    handler.post(new MainStartRunnable(this));
  }
  
  @Override
  public final void loadUnreadCount()
  {
    // The task receives this activity plus an empty id, a zero delay and an empty serial, so it
    // queues without a delay.
    org.androidannotations.api.BackgroundExecutor.execute(new MainBackgroundTask(this, "", 0, ""));
  }
  
  private void superUpdateBadges()
  {
    // These super calls can only be reached through these private methods, which runStartup and
    // runBackgroundLoad open to other classes in the package.
    super.updateBadges();
  }
  
  private void superLoadUnreadCount()
  {
    super.loadUnreadCount();
  }
}
