/*
 * Binds the registration screen's inputs and buttons on top of RegistActivity and wires four click
 * handlers: send code, the two agreement links and submit. onCreate installs this activity's
 * notifier for the registration step and the superclass's onCreate, puts the old one back, then
 * sets activity_regist. Each setContentView override fires onViewChanged, which fills the fields
 * and calls initView. No extras are read.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistActivity_ extends RegistActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

  public void onCreate(Bundle paramBundle)
  {
    // The swap makes registerOnViewChangedListener in injectExtras attach to bindingHelper rather
    // than to whichever notifier was current.
    OnViewChangedNotifier localLifecycleHelper = OnViewChangedNotifier.replaceNotifier(this.bindingHelper);
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localLifecycleHelper);
    // This comes after the restore, but the override still notifies bindingHelper, so this call is
    // what triggers view binding.
    setContentView(R.layout.activity_regist);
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
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  public void onViewChanged(HasViews paramViewFinder)
  {
    this.phoneInput = ((EditText)paramViewFinder.findViewById(R.id.regist_phone));
    this.toolbar = ((Toolbar)paramViewFinder.findViewById(R.id.regist_toolbar));
    this.agreementOneView = ((TextView)paramViewFinder.findViewById(R.id.agreement_one));
    this.agreementTwoView = ((TextView)paramViewFinder.findViewById(R.id.agreement_two));
    this.codeInput = ((EditText)paramViewFinder.findViewById(R.id.sms_code));
    this.passwordInput = ((EditText)paramViewFinder.findViewById(R.id.regist_password));
    this.registerButton = ((Button)paramViewFinder.findViewById(R.id.regist_button));
    this.getCodeButton = ((Button)paramViewFinder.findViewById(R.id.code_button));
    // Listeners attach only to views that were found, so removing an id from the layout drops its
    // handler without an error.
    if (this.getCodeButton != null)
      this.getCodeButton.setOnClickListener(new RegistSendCodeClickListener(this));
    if (this.agreementOneView != null)
      this.agreementOneView.setOnClickListener(new RegistAgreementOneClickListener(this));
    if (this.agreementTwoView != null)
      this.agreementTwoView.setOnClickListener(new RegistAgreementTwoClickListener(this));
    if (this.registerButton != null)
      this.registerButton.setOnClickListener(new RegistSubmitClickListener(this));
    // initView runs last, after the fields and listeners are set, and it runs again on every later
    // setContentView.
    initView();
  }
}
