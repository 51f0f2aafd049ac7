package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the phone, code and new-password steps of ForgotPasswordActivity and attaches click
 * handlers to five buttons.
 */
public final class ForgetPasswordActivity_
    extends ForgotPasswordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // activityHelper is current only during super.onCreate, so the registration in initState
        // attaches to it.
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // Setting the layout fires onViewChanged, which binds the fields below.
        setContentView(0x7f040020);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not call onBackPressed, so the first back-key press
        // is routed there; super.onKeyDown still runs.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Every field is reassigned on each content change; a view missing from the layout becomes
        // null.
        toolbar = (Toolbar) finder.findViewById(0x7f0d0096);
        getCodeButton = (Button) finder.findViewById(0x7f0d00ab);
        codeStepLayout = (RelativeLayout) finder.findViewById(0x7f0d009b);
        newPasswordInput = (EditText) finder.findViewById(0x7f0d009d);
        verifyButton = (Button) finder.findViewById(0x7f0d00a9);
        phoneInput = (EditText) finder.findViewById(0x7f0d0099);
        confirmButton = (Button) finder.findViewById(0x7f0d00aa);
        passwordStepLayout = (RelativeLayout) finder.findViewById(0x7f0d009e);
        phoneStepLayout = (RelativeLayout) finder.findViewById(0x7f0d0097);
        captchaInput = (EditText) finder.findViewById(0x7f0d00a0);
        nextButton = (Button) finder.findViewById(0x7f0d00a1);
        resultLayout = (RelativeLayout) finder.findViewById(0x7f0d00a2);
        codeInput = (EditText) finder.findViewById(0x7f0d00a4);
        progressLayout = (RelativeLayout) finder.findViewById(0x7f0d00a6);
        hintText = (TextView) finder.findViewById(0x7f0d009a);
        confirmPasswordInput = (EditText) finder.findViewById(0x7f0d00a8);
        nextStepButton = (Button) finder.findViewById(0x7f0d00a5);
        // Each listener is attached only when its button exists, so a layout without one does not
        // throw.
        if (getCodeButton != null) {
            getCodeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    getCodeButton();
                }

            }
);
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Checks the SMS code (step 2).
                    confirmButton();
                }

            }
);
        }
        if (verifyButton != null) {
            verifyButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Sends the new password (step 3).
                    resetPasswordButton();
                }

            }
);
        }
        if (nextStepButton != null) {
            nextStepButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    nextStepButton();
                }

            }
);
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    nextButton();
                }

            }
);
        }
        // Runs after all seventeen fields and the five listeners are bound.
        initView();
    }
}
