/*
 * Sets up ModifyEmailActivity. Before the base onCreate runs, it registers on its own notifier and
 * copies four intent extras into fields. Setting activity_modify_email then runs onViewChanged,
 * which assigns emailEdit, toolbar and clearButton, makes clearButton call clearEmailInput, and
 * calls initViews. setIntent repeats the extras copy for a replacement intent.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import com.caldelor.ylk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyEmailActivity_
    extends ModifyEmailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Listener list that the setContentView overloads notify.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        // The extras are copied before super.onCreate, so the base class already sees the four
        // fields there.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // Setting the layout triggers onViewChanged.
        setContentView(R.layout.activity_modify_email);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupToolbar();
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Calls onViewChanged after each content change, so the fields track the current layout.
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View x, ViewGroup.LayoutParams y) {
        super.setContentView(x, y);
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View x) {
        super.setContentView(x);
        activityHelper.notifyViewChanged(this);
    }

    /**
     * Static entry point returning a ModifyEmailIntentBuilder bound to the context.
     */
    public static ModifyEmailIntentBuilder newIntentBuilder(Context context) {
        return new ModifyEmailIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a non-repeated key code 4 calls onBackPressed before the event goes
        // to super.onKeyDown.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // clearButton is the email_clear view.
        emailEdit = (EditText) finder.findViewById(R.id.email_edit);
        toolbar = (Toolbar) finder.findViewById(R.id.toolbar);
        clearButton = (ImageView) finder.findViewById(R.id.email_clear);
        // With no email_clear view in the layout, clearButton is null and no handler is attached.
        if (clearButton != null) {
            clearButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    clearEmailInput();
                }

            }
);
        }
        // Called after emailEdit, toolbar and clearButton are assigned.
        initViews();
    }

    private void setupToolbar() {
        // A null extras bundle leaves all four fields unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Keys map to fields as follows: extra_SIGN to sourceTag, extra_NAME to requestToken,
            // extra_SEX to verifyCode and extra_EMAIL to presetEmail.
            if (bundle.containsKey("extra_SIGN")) {
                sourceTag = bundle.getString("extra_SIGN");
            }
            if (bundle.containsKey("extra_NAME")) {
                // Each field is written only when its key is present, so absent keys keep the
                // previous value.
                requestToken = bundle.getString("extra_NAME");
            }
            if (bundle.containsKey("extra_SEX")) {
                verifyCode = bundle.getString("extra_SEX");
            }
            if (bundle.containsKey("extra_EMAIL")) {
                // A present key overwrites the field even if its value is null.
                presetEmail = bundle.getString("extra_EMAIL");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-copies the extras so the fields follow the replacement intent.
        setupToolbar();
    }
}
