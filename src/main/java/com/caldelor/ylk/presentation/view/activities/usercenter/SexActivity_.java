/*
 * Wraps SexActivity to read profile extras from the launching intent and to bind the male and
 * female rows. injectExtras runs with this activity's notifier installed and before
 * super.onCreate. It registers for view callbacks and calls setupToolbar, which copies four string
 * extras into fields. Setting activity_sex then triggers onViewChanged, which looks up seven
 * views, attaches the row click listeners and calls initViews. setIntent re-reads the extras for a
 * replacement intent.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SexActivity_ extends SexActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localLifecycleHelper = OnViewChangedNotifier.replaceNotifier(this.bindingHelper);
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localLifecycleHelper);
    setContentView(R.layout.activity_sex);
  }

  private void injectExtras(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // setupToolbar is the extras reader here, so currentSex and the other fields are filled before
    // super.onCreate runs.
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

  /**
   * Callers get a builder bound to their context for starting this screen.
   */
  public static SexActivityIntentBuilder createIntent(Context paramContext)
  {
    return new SexActivityIntentBuilder(paramContext);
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
    this.maleCheck = ((ImageView)paramViewFinder.findViewById(R.id.male_check));
    this.maleView = ((TextView)paramViewFinder.findViewById(R.id.male_text));
    this.femaleLayout = ((RelativeLayout)paramViewFinder.findViewById(R.id.female_layout));
    this.femaleCheck = ((ImageView)paramViewFinder.findViewById(R.id.female_check));
    this.femaleView = ((TextView)paramViewFinder.findViewById(R.id.female_text));
    this.toolbar = ((Toolbar)paramViewFinder.findViewById(R.id.toolbar));
    this.maleLayout = ((RelativeLayout)paramViewFinder.findViewById(R.id.male_layout));
    // Only the two row layouts take clicks; the check images and labels are only bound, and a
    // missing row skips its listener.
    if (this.femaleLayout != null)
      this.femaleLayout.setOnClickListener(new SexFemaleClickListener(this));
    if (this.maleLayout != null)
      this.maleLayout.setOnClickListener(new SexMaleClickListener(this));
    // initViews runs after all seven lookups, so it can read the fields even when some of them are
    // null.
    initViews();
  }

  /**
   * Keys map to fields as written: "extra_SEX" to currentSex, "extra_SIGN" to email, "extra_NAME"
   * to nickname and "extra_EMAIL" to userId. An absent key leaves its field as it was.
   */
  private void setupToolbar()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("extra_SEX"))
        this.currentSex = localBundle.getString("extra_SEX");
      if (localBundle.containsKey("extra_SIGN"))
        this.email = localBundle.getString("extra_SIGN");
      if (localBundle.containsKey("extra_NAME"))
        this.nickname = localBundle.getString("extra_NAME");
      if (localBundle.containsKey("extra_EMAIL"))
        this.userId = localBundle.getString("extra_EMAIL");
    }
  }

  public void setIntent(Intent paramIntent)
  {
    // The intent is replaced first so that getIntent() in setupToolbar reads the new extras.
    super.setIntent(paramIntent);
    setupToolbar();
  }
}
