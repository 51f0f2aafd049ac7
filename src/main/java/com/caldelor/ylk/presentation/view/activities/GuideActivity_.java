/*
 * Concrete guide screen built on GuidePagerActivity. onCreate swaps in its own view-change
 * notifier, registers itself as a listener, runs the inherited create, restores the previous
 * notifier, and then sets the guide layout. Each setContentView override notifies listeners, so
 * onViewChanged runs once the layout exists; it finds the pager and calls setupPages. The static
 * intent methods return a GuideIntentBuilder for starting this screen.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import com.caldelor.ylk.R;

public final class GuideActivity_
  extends GuidePagerActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  public final void onCreate(Bundle savedInstanceState)
  {
    // registerOnViewChangedListener adds the listener to whichever notifier is current, so the
    // swap must come first; restoring the old notifier afterwards leaves it in place for other
    // objects.
    org.androidannotations.api.view.OnViewChangedNotifier localLifecycleHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.notifier);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(localLifecycleHelper);
    // This runs after the restore, but the override calls this.notifier directly, so the listener
    // registered above still fires.
    setContentView(R.layout.activity_guide_layout);
  }
  
  private void injectDependencies(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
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
  
  public static GuideIntentBuilder intent(Context context)
  {
    return new GuideIntentBuilder(context);
  }
  
  /**
   * Same builder as intent.
   */
  public static GuideIntentBuilder createIntent(Context context)
  {
    return intent(context);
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
    // viewPager must be set before setupPages, because inflatePages uses it as the inflation
    // parent and bindAdapter sets the adapter on it.
    this.viewPager = ((ViewPager)views.findViewById(R.id.guide_pager));
    setupPages();
  }
}
