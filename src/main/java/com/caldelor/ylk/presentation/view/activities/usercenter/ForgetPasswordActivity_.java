/*
 * Binds ForgotPasswordActivity to activity_forget_password. After onCreate sets the layout,
 * onViewChanged assigns seventeen views: five relative layouts (phone, code and password steps,
 * result and progress), five edit texts, five buttons, a hint text and the toolbar. Each of the
 * five buttons gets a click handler that calls a method of the base class, and initView runs after
 * all of them are set.
 */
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
import com.caldelor.ylk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgetPasswordActivity_
    extends ForgotPasswordActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Listener list for this activity; the registration in initState goes here.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes activityHelper current until super.onCreate returns, then the previous notifier is
        // restored.
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // Setting the layout here fires onViewChanged, which fills all seventeen view fields.
        setContentView(R.layout.activity_forget_password);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Runs onViewChanged again, so replacing the content rebinds every field and handler and
        // repeats initView.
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
        // Below SDK level 5, a non-repeated key code 4 also calls onBackPressed before the event
        // goes to super.onKeyDown.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Field names and ids differ in places: getCodeButton is resend_button, verifyButton is
        // guide_enter_button, nextButton is code_button and nextStepButton is image_code_button.
        toolbar = (Toolbar) finder.findViewById(R.id.forget_toolbar);
        getCodeButton = (Button) finder.findViewById(R.id.resend_button);
        codeStepLayout = (RelativeLayout) finder.findViewById(R.id.code_step_layout);
        newPasswordInput = (EditText) finder.findViewById(R.id.new_password);
        verifyButton = (Button) finder.findViewById(R.id.guide_enter_button);
        phoneInput = (EditText) finder.findViewById(R.id.phone_input);
        confirmButton = (Button) finder.findViewById(R.id.confirm_button);
        passwordStepLayout = (RelativeLayout) finder.findViewById(R.id.password_step_layout);
        phoneStepLayout = (RelativeLayout) finder.findViewById(R.id.phone_step_layout);
        captchaInput = (EditText) finder.findViewById(R.id.sms_code);
        nextButton = (Button) finder.findViewById(R.id.code_button);
        resultLayout = (RelativeLayout) finder.findViewById(R.id.result_layout);
        codeInput = (EditText) finder.findViewById(R.id.image_code);
        progressLayout = (RelativeLayout) finder.findViewById(R.id.progress_layout);
        hintText = (TextView) finder.findViewById(R.id.hint_text);
        confirmPasswordInput = (EditText) finder.findViewById(R.id.confirm_password);
        nextStepButton = (Button) finder.findViewById(R.id.image_code_button);
        // A button missing from the layout stays null and simply gets no handler.
        if (getCodeButton != null) {
            getCodeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Calls the method getCodeButton(), distinct from the field of the same name,
                    // since Java keeps fields and methods apart.
                    getCodeButton();
                }

            }
);
        }
        // confirmButton is the confirm_button view.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Checks the SMS code (step 2).
                    confirmButton();
                }

            }
);
        }
        // Clicks on the guide_enter_button view go to resetPasswordButton.
        if (verifyButton != null) {
            verifyButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Sends the new password (step 3).
                    resetPasswordButton();
                }

            }
);
        }
        // nextStepButton is the image_code_button view.
        if (nextStepButton != null) {
            nextStepButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Calls the method named like the field, not the field itself.
                    nextStepButton();
                }

            }
);
        }
        // nextButton is the code_button view.
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    nextButton();
                }

            }
);
        }
        // initView runs only after every field is assigned and all five handlers are attached.
        initView();
    }
}
