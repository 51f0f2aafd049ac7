/*
 * Binds the refund screen's views and click handlers and loads its order extras on top of
 * RefundApplyActivity. During onCreate, with this activity's notifier swapped in, injectExtras
 * registers for view callbacks and copies the "orderId" and "money" extras into orderId and
 * maxAmount. Setting the layout then triggers onViewChanged, which looks up each view, attaches
 * six click listeners to the views that exist and finally calls initUi. setIntent repeats the
 * extras copy, so a new intent updates the same fields.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RefundActivity_ extends RefundApplyActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localLifecycleHelper = OnViewChangedNotifier.replaceNotifier(this.bindingHelper);
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localLifecycleHelper);
    setContentView(R.layout.activity_refund);
  }

  private void injectExtras(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The extras are read before super.onCreate, so orderId and maxAmount are already set when the
    // superclass's onCreate runs.
    showTypeDialog();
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
   * Static factory that callers use to start this screen; the builder gets the caller's context.
   */
  public static RefundActivityIntentBuilder createIntent(Context paramContext)
  {
    return new RefundActivityIntentBuilder(paramContext);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Very old platforms do not route the back key to onBackPressed themselves
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  /**
   * Runs from notifyViewChanged on every setContentView call, so the fields are looked up and the
   * listeners attached again each time.
   */
  public void onViewChanged(HasViews paramViewFinder)
  {
    this.typeText = ((TextView)paramViewFinder.findViewById(R.id.tv_selecttuikuantype));
    this.avatarImage3 = ((ImageView)paramViewFinder.findViewById(R.id.avatar3));
    this.remarkEdit = ((EditText)paramViewFinder.findViewById(R.id.et_refundremark));
    this.toolbar = ((Toolbar)paramViewFinder.findViewById(R.id.toolbar));
    this.avatarImage1 = ((ImageView)paramViewFinder.findViewById(R.id.avatar1));
    this.amountEdit = ((EditText)paramViewFinder.findViewById(R.id.et_refundamount));
    this.submitButton = ((Button)paramViewFinder.findViewById(R.id.btn_submit));
    this.avatarImage2 = ((ImageView)paramViewFinder.findViewById(R.id.avatar2));
    this.reasonText = ((TextView)paramViewFinder.findViewById(R.id.tv_selectreason));
    this.photoImage = ((ImageView)paramViewFinder.findViewById(R.id.type_arrow));
    this.thumbImage = ((ImageView)paramViewFinder.findViewById(R.id.reason_arrow));
    // Each listener is attached only if its view exists, so a missing id skips that handler
    // instead of throwing.
    if (this.avatarImage1 != null)
      this.avatarImage1.setOnClickListener(new RefundOneClickListener(this));
    // The reason row and the type row are not kept in fields; they are looked up only to take a
    // click listener.
    View localView1 = paramViewFinder.findViewById(R.id.ll_reason);
    if (localView1 != null)
      localView1.setOnClickListener(new RefundReasonClickListener(this));
    if (this.avatarImage2 != null)
      this.avatarImage2.setOnClickListener(new RefundTwoClickListener(this));
    if (this.avatarImage3 != null)
      this.avatarImage3.setOnClickListener(new RefundThreeClickListener(this));
    if (this.submitButton != null)
      this.submitButton.setOnClickListener(new RefundSubmitClickListener(this));
    View localView2 = paramViewFinder.findViewById(R.id.ll_tuikuantype);
    if (localView2 != null)
      localView2.setOnClickListener(new RefundTypeClickListener(this));
    // Called after all lookups and listeners are done, so initUi sees every bound field, some of
    // which may be null.
    initUi();
  }

  private void showTypeDialog()
  {
    Bundle localBundle = getIntent().getExtras();
    // Without extras, both fields keep their previous values.
    if (localBundle != null)
    {
      // Each key is read only if present, so a missing "money" leaves maxAmount unchanged even
      // when "orderId" is updated.
      if (localBundle.containsKey("orderId"))
        this.orderId = localBundle.getString("orderId");
      if (localBundle.containsKey("money"))
        this.maxAmount = localBundle.getString("money");
    }
  }

  public void setIntent(Intent paramIntent)
  {
    // The new intent is stored first so that getIntent() inside showTypeDialog returns it.
    super.setIntent(paramIntent);
    showTypeDialog();
  }
}
