/*
 * Concrete search activity that binds views and extras for SearchActivityBase through the
 * AndroidAnnotations runtime. onCreate installs its own view-change notifier, reads the intent
 * extras, and then sets the layout. Each setContentView override fires onViewChanged, which looks
 * up every view, attaches the label and cancel listeners, and calls applyMode. The extras are read
 * again whenever setIntent is called.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.ylk.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchActivity_
    extends SearchActivityBase
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so this activity
        // registers with its own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and therefore applyMode, which relies on
        // searchMode and source having been injected by init_ above.
        setContentView(R.layout.activity_search);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchActivityIntentBuilder intentBuilder(Context context) {
        return new SearchActivityIntentBuilder(context);
    }

    /**
     * Alias of intentBuilder.
     */
    public static SearchActivityIntentBuilder intent(Context context) {
        return intentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDKs older than Eclair is the back key mapped to onBackPressed here; later
        // platforms handle that mapping themselves.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0)
            {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null for an id that is not in the layout; only modeLabel and the cancel
        // view are checked for null before use.
        goodsContainer = ((LinearLayout) hasViews.findViewById(R.id.ll_goods_container));
        shopContainer = ((LinearLayout) hasViews.findViewById(R.id.ll_shop_container));
        reloadButton = ((Button) hasViews.findViewById(R.id.reload_button));
        categoryRecycler = ((RecyclerView) hasViews.findViewById(R.id.merchant_category_list));
        subCategoryRecycler = ((RecyclerView) hasViews.findViewById(R.id.merchant_category_item_list));
        modeLabel = ((TextView) hasViews.findViewById(R.id.tv_search_tag));
        searchInput = ((EditText) hasViews.findViewById(R.id.et_merchant_search_input));
        emptyLayout = ((LinearLayout) hasViews.findViewById(R.id.empty_layout));
        popupAnchor = ((RelativeLayout) hasViews.findViewById(R.id.rl_search_container));
        searchConfirmButton = ((TextView) hasViews.findViewById(R.id.tv_confirm));
        errorLayout = ((LinearLayout) hasViews.findViewById(R.id.error_layout));
        productRecycler = ((RecyclerView) hasViews.findViewById(R.id.lv_product_history));
        if (modeLabel!= null) {
            modeLabel.setOnClickListener(new OpenPopupClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.tv_cancel);
            if (view!= null) {
                view.setOnClickListener(new CloseActivityClickListener(this));
            }
        }
        // Called last because applyMode and the setup methods it calls use the view fields
        // assigned above.
        applyMode();
    }

    private void injectExtras_() {
        // Each field is overwritten only when its key is present, so missing extras leave the
        // defaults: searchMode 0, and source and initialCategoryId null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!= null) {
            if (bundle.containsKey("extra_type")) {
                this.searchMode = bundle.getInt("extra_type");
            }
            if (bundle.containsKey("extra_category_id")) {
                this.initialCategoryId = bundle.getString("extra_category_id");
            }
            if (bundle.containsKey("extra_from")) {
                this.source = bundle.getString("extra_from");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras updates mode and source, but the views are not set up again.
        injectExtras_();
    }

}
