/*
 * Builds the personal-data screen over PersonalDataActivity. Before the parent's onCreate runs,
 * registerNotifier registers this activity with a private notifier and calls setupToolbar, which
 * loads an optional photo extra into cache. After the parent's onCreate, inflating
 * activity_personal_data fires the notifier through the overridden setContentView. The notifier
 * calls onViewChanged, which binds the head image and the sex, phone, email, signature and
 * nickname views. It attaches click listeners to the head image and six row views and calls
 * initUi. setIntent reruns setupToolbar so a replacement intent updates cache.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalDataActivity_ extends PersonalDataActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only this activity listens on it; each setContentView overload fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // Installing this notifier makes the registration in registerNotifier attach to it. The
        // old one is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflated after super.onCreate, so the parent's onCreate runs with cache already loaded
        // but no views bound.
        setContentView(R.layout.activity_personal_data);
    }

    private void registerNotifier(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the photo extra is already in cache when the parent's
        // onCreate runs.
        setupToolbar();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each content change rebinds the views, reattaches the listeners and calls initUi again.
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
            // Only the first key-down of a back press reaches onBackPressed.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        sexView = (TextView)hasViews.findViewById(R.id.sex);
        // The view with id phone is the one stored in usernameView.
        usernameView = (TextView)hasViews.findViewById(R.id.phone);
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
        emailView = (TextView)hasViews.findViewById(R.id.email);
        headView = (ImageView)hasViews.findViewById(R.id.head);
        signatureView = (TextView)hasViews.findViewById(R.id.signature);
        nicknameView = (TextView)hasViews.findViewById(R.id.nickname);
        // This single local is reused for each of the six row lookups below. Any lookup that
        // returns null skips its listener.
        View view = hasViews.findViewById(R.id.sex_layout);
        if (view != null)
        {
            view.setOnClickListener(new SexClickListener(this));
        }
        view = hasViews.findViewById(R.id.nickname_layout);
        if (view != null)
        {
            view.setOnClickListener(new NicknameClickListener(this));
        }
        // The view with id password is looked up only to attach a listener and is not kept in a
        // field.
        view = hasViews.findViewById(R.id.password);
        if (view != null)
        {
            view.setOnClickListener(new PasswordClickListener(this));
        }
        view = hasViews.findViewById(R.id.address);
        if (view != null)
        {
            view.setOnClickListener(new AddressClickListener(this));
        }
        view = hasViews.findViewById(R.id.email_layout);
        if (view != null)
        {
            view.setOnClickListener(new EmailClickListener(this));
        }
        view = hasViews.findViewById(R.id.signature_layout);
        if (view != null)
        {
            view.setOnClickListener(new SignatureClickListener(this));
        }
        // headView is the only field-backed view that also gets a listener.
        if (headView != null)
        {
            headView.setOnClickListener(new HeadClickListener(this));
        }
        // Called after every field and listener above is set.
        initUi();
    }

    private void setupToolbar()
    {
        // getIntent returns the intent currently set on the activity; after the setIntent override
        // this is the replacement intent.
        Bundle bundle = getIntent().getExtras();
        // Without extras or without the photo key, cache keeps whatever value it already had.
        if (bundle != null && bundle.containsKey("photo"))
        {
            // The stored extra must be a Byte[]; any other type makes this cast throw
            // ClassCastException.
            cache = (Byte[])(Byte[])bundle.getSerializable("photo");
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        // The parent must store the new intent first so that setupToolbar reads the new extras
        // through getIntent.
        super.setIntent(intent);
        setupToolbar();
    }
}
