/*
 * Builds the password-change screen on top of ModifyPasswordActivity. onCreate registers this
 * activity with a private view notifier, runs the parent's onCreate, and then inflates
 * activity_modify_password. Each setContentView overload fires that notifier, which calls
 * onViewChanged. onViewChanged binds the old, new and repeat password inputs and the toolbar,
 * attaches the clear listener, and calls initViews. createIntent returns a builder for launching
 * the screen.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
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

public final class ModifyPasswordActivity_ extends ModifyPasswordActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The only listener this notifier gets is this activity, registered in registerNotifier, so
     * firing it always means calling onViewChanged here.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier makes this notifier the current static one and returns the previous one.
        // That way the static registration in registerNotifier attaches to this instance, and the
        // previous notifier is put back once the parent's onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is inflated only after super.onCreate, so the view fields are still unset
        // while the parent's onCreate runs.
        setContentView(R.layout.activity_modify_password);
    }

    private void registerNotifier(Bundle bundle)
    {
        // The registration goes to whichever notifier is current, so this call must stay between
        // the two replaceNotifier calls in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Binding happens after the content is in place; calling the notifier before
        // super.setContentView would find no views.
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

    public static ModifyPasswordIntentBuilder createIntent(Context context)
    {
        return new ModifyPasswordIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms below API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            // A repeat count of 0 limits this to the first press of a held key. The event still
            // reaches super.onKeyDown below.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        newPasswordInput = (EditText)hasViews.findViewById(R.id.new_password);
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
        confirmPasswordInput = (EditText)hasViews.findViewById(R.id.repeat_password);
        oldPasswordInput = (EditText)hasViews.findViewById(R.id.old_password);
        // The lookup returns null if the layout has no view with this id, and then no clear
        // listener is attached.
        View view = hasViews.findViewById(R.id.clear);
        if (view != null)
        {
            view.setOnClickListener(new ModifyPasswordClearListener(this));
        }
        // Called last, so it sees every field assigned above.
        initViews();
    }
}
