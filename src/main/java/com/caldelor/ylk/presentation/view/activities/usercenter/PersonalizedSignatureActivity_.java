/*
 * Sets up the signature-editing screen over SignatureEditActivity. Before the parent's onCreate
 * runs, registerNotifier registers this activity with a private notifier and calls setupToolbar,
 * which copies the name, signature, sex and email string extras into fields. After the parent's
 * onCreate, inflating activity_personalized_signature fires the notifier. The notifier calls
 * onViewChanged, which binds the toolbar and signature input and then calls initView. setIntent
 * reruns setupToolbar so a new intent's extras overwrite those fields.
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
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalizedSignatureActivity_ extends SignatureEditActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only this activity is registered on it; the three setContentView overloads fire it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes this notifier current for the registration and the parent's onCreate, then the
        // previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflated after the parent's onCreate, so the extras are read well before initView runs.
        setContentView(R.layout.activity_personalized_signature);
    }

    private void registerNotifier(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading extras here, before super.onCreate, means the parent's onCreate already sees
        // name, initialSignature, sex and email.
        setupToolbar();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each new content view triggers a rebind and another initView call.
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

    public static PersonalizedSignatureIntentBuilder createIntent(Context context)
    {
        // A new builder bound to the given context is returned on each call.
        return new PersonalizedSignatureIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms below API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            // Acts only on the first key-down of a back press; the event still reaches the parent.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
        signatureInput = (EditText)hasViews.findViewById(R.id.signature_edit);
        // Runs after both the toolbar and signature input are assigned.
        initView();
    }

    private void setupToolbar()
    {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, every field keeps its prior value.
        if (bundle != null)
        {
            // Each key is checked separately, so an extra that is absent leaves only its own field
            // unchanged. For example, an intent carrying only extra_SIGN updates initialSignature
            // alone.
            if (bundle.containsKey("extra_NAME"))
            {
                name = bundle.getString("extra_NAME");
            }
            if (bundle.containsKey("extra_SIGN"))
            {
                initialSignature = bundle.getString("extra_SIGN");
            }
            if (bundle.containsKey("extra_SEX"))
            {
                sex = bundle.getString("extra_SEX");
            }
            if (bundle.containsKey("extra_EMAIL"))
            {
                email = bundle.getString("extra_EMAIL");
            }
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        // The new intent is stored before setupToolbar reads from getIntent, so the replacement
        // extras are the ones applied.
        super.setIntent(intent);
        setupToolbar();
    }
}
