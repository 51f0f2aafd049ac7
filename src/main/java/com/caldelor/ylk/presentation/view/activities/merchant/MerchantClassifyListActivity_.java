/*
 * Extends the classification list screen so that creating it reads the merchant id extra into
 * shopId, sets the activity_merchant_classify_list layout and then binds that layout's views into
 * the base class's fields. onCreate swaps in this activity's own notifier while it registers
 * itself, so each setContentView call reaches onViewChanged. onViewChanged looks up the views,
 * wires the retry button and calls initViews. The layout is set only after super.onCreate returns,
 * so the view fields are still null while the base class's onCreate runs.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.caldelor.ylk.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MerchantClassifyListActivity_
    extends MerchantClassifyListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Its listener is the activity registered in initBindings. Each setContentView overload fires
     * it after the content is replaced, so the view fields are bound again whenever the content
     * changes.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be put back later. The
        // registration in initBindings goes to lifecycleHelper only because of this swap.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Runs before super.onCreate, so shopId is already set when the base class's onCreate
        // runs.
        initBindings(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations off this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Through the setContentView override, this call triggers onViewChanged, so view binding
        // and initViews happen at the very end of onCreate.
        setContentView(R.layout.activity_merchant_classify_list);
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

    public static MerchantClassifyListIntentBuilder intentBuilder(Context context) {
        return new MerchantClassifyListIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // On platforms older than ECLAIR, a first, non-repeated BACK press also calls
        // onBackPressed. The event is passed to super in every case.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == android.view.KeyEvent.KEYCODE_BACK)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // findViewById gives null for an id the layout lacks, so any of these fields may be null.
        // Only retryButton is checked before it is used here.
        this.contentLayout = ((LinearLayout) viewFinder.findViewById(R.id.classify_content));
        this.retryButton = ((Button) viewFinder.findViewById(R.id.retry));
        this.classifyRecyclerView = ((RecyclerView) viewFinder.findViewById(R.id.classify_parent_list));
        this.goodsRecyclerView = ((RecyclerView) viewFinder.findViewById(R.id.classify_child_list));
        this.toolbar = ((Toolbar) viewFinder.findViewById(R.id.top_toolbar));
        this.errorLayout = ((LinearLayout) viewFinder.findViewById(R.id.list_error_layout));
        this.emptyLayout = ((LinearLayout) viewFinder.findViewById(R.id.list_empty_layout));
        if (this.retryButton != null) {
            this.retryButton.setOnClickListener(new RetryClickListener(this));
        }
        // initViews runs after every field above is assigned, so it can rely on them.
        initViews();
    }

    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        // shopId keeps its previous value when the key is absent.
        if (bundle != null && bundle.containsKey("extra_merchant_id")) {
            this.shopId = bundle.getString("extra_merchant_id");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads the extras again so shopId follows an intent set later. A new intent without the
        // key keeps the old shopId.
        super.setIntent(newIntent);
        loadExtras();
    }

}
