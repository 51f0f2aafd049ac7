/*
 * Extends AgreementActivity to read which agreement to show and to bind its web view, toolbar,
 * error layout and retry view. Before super.onCreate, injectExtras registers for view callbacks on
 * this activity's own notifier and calls setupToolbar, which reads the integer "extra_type" into
 * agreementType. Setting activity_user_agreement then triggers onViewChanged, which binds the
 * views, hooks up the retry view and calls initViews.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserAgreementActivity_ extends AgreementActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

  public void onCreate(Bundle paramBundle)
  {
    // The swap routes the registration in injectExtras to bindingHelper; the old notifier comes
    // back right after super.onCreate.
    OnViewChangedNotifier localLifecycleHelper = OnViewChangedNotifier.replaceNotifier(this.bindingHelper);
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localLifecycleHelper);
    setContentView(R.layout.activity_user_agreement);
  }

  private void injectExtras(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    setupToolbar();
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

  public static UserAgreementIntentBuilder createIntent(Context paramContext)
  {
    return new UserAgreementIntentBuilder(paramContext);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Very old platforms do not route the back key to onBackPressed themselves
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  public void onViewChanged(HasViews paramViewFinder)
  {
    // The view with id agreement_error_layout is stored in the field loadingLayout.
    this.loadingLayout = ((LinearLayout)paramViewFinder.findViewById(R.id.agreement_error_layout));
    this.toolbar = ((Toolbar)paramViewFinder.findViewById(R.id.agreement_toolbar));
    this.webView = ((WebView)paramViewFinder.findViewById(R.id.agreement_web_view));
    View localView = paramViewFinder.findViewById(R.id.retry);
    // The retry view is looked up only to take a click; if the layout lacks it, no retry handler
    // is set.
    if (localView != null)
      localView.setOnClickListener(new UserAgreementClickListener(this));
    initViews();
  }

  /**
   * agreementType changes only when the bundle has "extra_type"; otherwise it keeps its prior
   * value. Bundle.getInt yields 0 if that key holds a non-int value.
   */
  private void setupToolbar()
  {
    Bundle localBundle = getIntent().getExtras();
    if ((localBundle != null) && (localBundle.containsKey("extra_type")))
      this.agreementType = localBundle.getInt("extra_type");
  }

  public void setIntent(Intent paramIntent)
  {
    // The new intent is stored before the re-read so that setupToolbar sees its extras.
    super.setIntent(paramIntent);
    setupToolbar();
  }
}
