/*
 * Sets up ModifyNameActivity. Before the base onCreate runs, it registers on its own notifier and
 * copies the email, name, sex and sign extras into fields. Setting activity_modify_name then runs
 * onViewChanged, which assigns toolbar, avatarView and nameInput, makes avatarView call
 * clearInput, and calls initViews. setIntent repeats the extras copy.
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

public final class ModifyNameActivity_
    extends ModifyNameActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity's registration; notified by each setContentView overload.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        // Fields are filled before super.onCreate, so the base class can use them during its own
        // onCreate.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // Setting the layout runs onViewChanged, and initViews after it.
        setContentView(R.layout.activity_modify_name);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupToolbar();
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Re-runs onViewChanged, so replacing the content rebinds the three fields and the clear
        // handler.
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
     * Static entry point returning a ModifyNameIntentBuilder for the context.
     */
    public static ModifyNameIntentBuilder newIntentBuilder(Context context) {
        return new ModifyNameIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, the first press of key code 4 calls onBackPressed; super.onKeyDown
        // still gets the event.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        toolbar = (Toolbar) finder.findViewById(R.id.toolbar);
        // avatarView is the view with id clear, and its click calls clearInput.
        avatarView = (ImageView) finder.findViewById(R.id.clear);
        nameInput = (EditText) finder.findViewById(R.id.name_edit);
        // No handler is attached when the layout has no clear view.
        if (avatarView != null) {
            avatarView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    clearInput();
                }

            }
);
        }
        // Runs after toolbar, avatarView and nameInput are assigned.
        initViews();
    }

    private void setupToolbar() {
        // An intent without extras yields null here, leaving email, name, sex and sign unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A key that is present overwrites its field, even with null; an absent key keeps the
            // earlier value.
            if (bundle.containsKey("extra_EMAIL")) {
                email = bundle.getString("extra_EMAIL");
            }
            if (bundle.containsKey("extra_NAME")) {
                name = bundle.getString("extra_NAME");
            }
            if (bundle.containsKey("extra_SEX")) {
                sex = bundle.getString("extra_SEX");
            }
            if (bundle.containsKey("extra_SIGN")) {
                sign = bundle.getString("extra_SIGN");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the four extras so the fields match the replacement intent.
        setupToolbar();
    }
}
