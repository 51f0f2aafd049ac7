/*
 * Sets up LoginActivity. During onCreate, before the base onCreate runs, it registers on its own
 * notifier and copies the url extra into redirectUrl. Setting activity_login then runs
 * onViewChanged, which assigns the seven form views and calls initViews. setIntent re-reads the
 * extra for a replacement intent. newIntentBuilder and intent both return a LoginActivityBuilder.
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads the url extra and binds the login form views for LoginActivity; only passwordToggleIcon gets a
 * click listener here.
 */
public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the registration from initState; notified after each content change.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous notifier so it can be restored once super.onCreate returns.
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        // redirectUrl is set before super.onCreate, so the base class can read it there.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // Fires onViewChanged through the overridden setContentView.
        setContentView(R.layout.activity_login);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupToolbar();
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Re-runs onViewChanged, rebinding every form field and the toggle handler.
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
     * Static entry point returning a builder for the given context.
     */
    public static LoginActivityBuilder newIntentBuilder(Context context) {
        return new LoginActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first key-code-4 press also calls onBackPressed; super.onKeyDown
        // still runs.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // registerButton is a TextView, while forgetPasswordButton and loginButton are Buttons.
        registerButton = (TextView) finder.findViewById(R.id.tv_reg);
        toolbar = (Toolbar) finder.findViewById(R.id.login_toolbar);
        forgetPasswordButton = (Button) finder.findViewById(R.id.bt_forgetpwd);
        passwordToggleIcon = (ImageView) finder.findViewById(R.id.password_toggle);
        usernameEdit = (EditText) finder.findViewById(R.id.account);
        passwordEdit = (EditText) finder.findViewById(R.id.login_password);
        loginButton = (Button) finder.findViewById(R.id.bt_login);
        // Only the toggle icon gets a listener; registerButton, forgetPasswordButton and
        // loginButton get none here.
        if (passwordToggleIcon != null) {
            passwordToggleIcon.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    togglePasswordVisibility();
                }

            }
);
        }
        // initViews runs after all seven fields are assigned.
        initViews();
    }

    private void setupToolbar() {
        // getExtras returns null when the intent has no extras; then redirectUrl is left
        // unchanged.
        Bundle bundle = getIntent().getExtras();
        // If url is absent, redirectUrl keeps its earlier value; if it is present, it overwrites
        // the field even when its value is null.
        if (bundle != null && bundle.containsKey("url")) {
            redirectUrl = bundle.getString("url");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads url so redirectUrl follows the replacement intent.
        setupToolbar();
    }

    /**
     * Same builder as newIntentBuilder, offered under a shorter name.
     */
    public static LoginActivityBuilder intent(Context context) {
        return newIntentBuilder(context);
    }
}
