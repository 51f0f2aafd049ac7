/*
 * Subclass of MessageDetailActivity that uses the AndroidAnnotations view notifier to bind the web
 * view and toolbar once a layout is set. onCreate swaps in this activity's own notifier so that
 * the registration in injectExtras lands on it, and restores the previous notifier after
 * super.onCreate. It then sets the layout. Each setContentView override notifies bindingHelper,
 * which calls onViewChanged to look up the views and run initUi.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushMessageDetailActivity_ extends MessageDetailActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

  public void onCreate(Bundle paramBundle)
  {
    // The previous notifier is kept so it can be put back after super.onCreate; without the swap,
    // registration would go to whatever notifier was current.
    OnViewChangedNotifier localLifecycleHelper = OnViewChangedNotifier.replaceNotifier(this.bindingHelper);
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localLifecycleHelper);
    // This comes after the restore, but the overrides still notify bindingHelper, so view binding
    // happens at this call.
    setContentView(R.layout.activity_message_detail);
  }

  private void injectExtras(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.bindingHelper.notifyViewChanged(this);
  }

  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.bindingHelper.notifyViewChanged(this);
  }

  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.bindingHelper.notifyViewChanged(this);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Very old platforms do not route the back key to onBackPressed themselves
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    // The event still reaches the superclass, so the normal key handling runs as well.
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  public void onViewChanged(HasViews paramViewFinder)
  {
    // findViewById returns null when the layout lacks the id; the field is then null when initUi
    // runs.
    this.webView = ((WebView)paramViewFinder.findViewById(R.id.detail_web_view));
    this.toolbar = ((Toolbar)paramViewFinder.findViewById(R.id.detail_toolbar));
    initUi();
  }
}
