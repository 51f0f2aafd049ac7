/*
 * Drives the address-editing screen over MyModifyAddressActivity. onCreate registers this activity
 * with a private notifier while the parent's onCreate runs, then inflates activity_modify_address.
 * That inflation, or any later setContentView, fires the notifier. The notifier calls
 * onViewChanged, which binds the phone, detail-address, name and post-code inputs, the region
 * text, the toolbar and the set_default button. It attaches listeners to the button and the region
 * text and then calls init.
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

public final class MyModifyAddressActivity_ extends MyModifyAddressActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only this activity is registered on it; the three setContentView overloads fire it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // Swapping the static notifier lets registerNotifier attach this activity to its own
        // instance. The previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The fields bound below are unset until this runs, so the parent's onCreate cannot use
        // them.
        setContentView(R.layout.activity_modify_address);
    }

    private void registerNotifier(Bundle bundle)
    {
        // Must run while this activity's notifier is current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Rebinding after each content change keeps every view field tied to the layout now shown.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms below API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            // Only the first key-down of the back key triggers this; the event still goes to
            // super.onKeyDown.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        phoneEdit = (EditText)hasViews.findViewById(R.id.receipt_phone);
        detailAddressEdit = (EditText)hasViews.findViewById(R.id.detail_address);
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
        addressText = (TextView)hasViews.findViewById(R.id.region);
        // The button with id set_default is held in submitButton, and the save listener is
        // attached to it below.
        submitButton = (Button)hasViews.findViewById(R.id.set_default);
        nameEdit = (EditText)hasViews.findViewById(R.id.receipt_name);
        postCodeEdit = (EditText)hasViews.findViewById(R.id.post_code);
        if (submitButton != null)
        {
            // Attached only when the button exists; a missing id leaves submitButton null and no
            // listener is set.
            submitButton.setOnClickListener(new ModifyAddressSaveListener(this));
        }
        if (addressText != null)
        {
            // The region text view, not a separate button, gets the ModifyAddressDeleteListener.
            addressText.setOnClickListener(new ModifyAddressDeleteListener(this));
        }
        // Runs after all seven fields and both listeners are in place.
        init();
    }
}
