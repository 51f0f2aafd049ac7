/*
 * Extends the merchant search screen so that creating it copies the extra_cust_id and extra_from
 * extras into categoryId and source. It then sets the activity_shop_search layout, binds the
 * search input, wires the search_cancel view and calls initView. Swapping in this activity's own
 * notifier around the registration is what makes the setContentView overrides trigger the binding.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.caldelor.ylk.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MerchantSearchActivity_
    extends MerchantSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The setContentView overloads fire it, and this activity is its only registered listener.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, initBindings registers the activity on it; the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initBindings(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // The override turns this into onViewChanged, so searchInput is null during the base
        // onCreate.
        setContentView(R.layout.activity_shop_search);
    }

    private void initBindings(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged(this);
    }

    public static MerchantSearchIntentBuilder intentBuilder(Context context) {
        return new MerchantSearchIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Below ECLAIR, a first, non-repeated BACK press also calls onBackPressed; super receives
        // every key.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == android.view.KeyEvent.KEYCODE_BACK)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.searchInput = ((EditText) viewFinder.findViewById(R.id.search_input));
        // If the layout lacks search_cancel, no handler is attached. searchInput is bound without
        // a check.
        View view = viewFinder.findViewById(R.id.search_cancel);
        if (view != null) {
            view.setOnClickListener(new MerchantSearchClickListener(this));
        }
        // initView runs once searchInput is assigned.
        initView();
    }

    /**
     * A field changes only when its key is present. A key present with a null value stores null.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("extra_cust_id")) {
                this.categoryId = bundle.getString("extra_cust_id");
            }
            if (bundle.containsKey("extra_from")) {
                this.source = bundle.getString("extra_from");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The extras are read again for a later intent, and keys it lacks keep their old values.
        super.setIntent(newIntent);
        loadExtras();
    }

}
