/*
 * Prepares AddEmailActivity. During onCreate it registers for view notifications and copies the
 * sex, email, sign and name extras into fields, all before the base onCreate runs. Setting
 * activity_add_email then triggers onViewChanged, which assigns emailInput and toolbar and calls
 * initView. setIntent re-reads the extras whenever the intent is replaced. newIntentBuilder
 * returns an AddEmailIntentBuilder for starting this screen.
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
import com.caldelor.ylk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddEmailActivity_
    extends AddEmailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity's registration; every setContentView overload notifies it after the
     * content changes.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is kept so it can be put back right after super.onCreate.
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        // Reading the extras before super.onCreate lets the base class use sex, email, sign and
        // name from its own onCreate.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // Setting the layout fires onViewChanged through the overridden setContentView.
        setContentView(R.layout.activity_add_email);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupToolbar();
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Runs onViewChanged against the new layout, so the view fields always match the current
        // content.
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
     * Static entry point that returns a builder bound to the given context.
     */
    public static AddEmailIntentBuilder newIntentBuilder(Context context) {
        return new AddEmailIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        emailInput = (EditText) finder.findViewById(R.id.email_input);
        toolbar = (Toolbar) finder.findViewById(R.id.toolbar);
        // Runs after emailInput and toolbar are assigned from the current layout.
        initView();
    }

    private void setupToolbar() {
        // getExtras returns null for an intent without extras; then none of the four fields is
        // changed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each field is written only when its key is present, so absent keys keep the earlier
            // value, while a present key overwrites the field even with a null value.
            if (bundle.containsKey("extra_SEX")) {
                sex = bundle.getString("extra_SEX");
            }
            if (bundle.containsKey("extra_EMAIL")) {
                email = bundle.getString("extra_EMAIL");
            }
            if (bundle.containsKey("extra_SIGN")) {
                sign = bundle.getString("extra_SIGN");
            }
            if (bundle.containsKey("extra_NAME")) {
                name = bundle.getString("extra_NAME");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the four fields in step with the replacement intent; keys missing from it leave
        // the old values.
        setupToolbar();
    }
}
