/*
 * Extends the goods list page so that creating it copies up to five string extras into the page's
 * fields, sets the activity_shop_search_list layout and binds the error, empty, retry, title and
 * pull-to-refresh views before calling initViews. Because this activity registers with its own
 * notifier during onCreate, each setContentView call reaches onViewChanged. Retry, back and search
 * clicks are passed to small listener objects that hold this activity. A result for request code
 * 101 goes to onSearchResult.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MerchantGoodsListActivity_
    extends MerchantGoodsListPage
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload. Its only registered listener is this activity, so
     * each content change re-runs onViewChanged.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in initBindings land on lifecycleHelper.
        // The previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initBindings(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Through the override, this triggers view binding and initViews, so the view fields are
        // null while the base onCreate runs.
        setContentView(R.layout.activity_shop_search_list);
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

    public static MerchantGoodsListIntentBuilder intentBuilder(Context context) {
        return new MerchantGoodsListIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Below ECLAIR, a first, non-repeated BACK press is also sent to onBackPressed. super
        // still receives every key.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == android.view.KeyEvent.KEYCODE_BACK)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // A view id the layout lacks leaves its field null. Only retryButton is null-checked here
        // before use.
        this.errorLayout = ((LinearLayout) viewFinder.findViewById(R.id.list_error_layout));
        this.pageCountText = ((TextView) viewFinder.findViewById(R.id.title_text));
        this.retryButton = ((Button) viewFinder.findViewById(R.id.retry));
        this.refreshLayout = ((PullToRefreshListView) viewFinder.findViewById(R.id.list_refresh_view));
        this.emptyLayout = ((LinearLayout) viewFinder.findViewById(R.id.list_empty_layout));
        if (this.retryButton != null) {
            this.retryButton.setOnClickListener(new GoodsListRetryClickListener(this));
        }
        // These views have no field; they are looked up only to attach listeners. If the layout
        // lacks title_back or goods_search_button, that view simply gets no handler.
        View view = viewFinder.findViewById(R.id.title_back);
        if (view != null) {
            view.setOnClickListener(new GoodsListBackClickListener(this));
        }
        View view1 = viewFinder.findViewById(R.id.goods_search_button);
        if (view1 != null) {
            view1.setOnClickListener(new GoodsListSearchClickListener(this));
        }
        // initViews runs after every field above is assigned.
        initViews();
    }

    /**
     * Each extra is copied only when its key is present, so a missing key leaves the field
     * unchanged, and a key present with a null value stores null. The key extra_shop_id fills
     * categoryPath and extra_category_path fills classifyId.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
        	if (bundle.containsKey("extra_shop_id")) {
                this.categoryPath = bundle.getString("extra_shop_id");
            }
            if (bundle.containsKey("EXTRA_KEY")) {
                this.searchKeyword = bundle.getString("EXTRA_KEY");
            }
            if (bundle.containsKey("extra_parent_classify")) {
            	this.parentClassify = bundle.getString("extra_parent_classify");
            }
            if (bundle.containsKey("extra_category_path")) {
                this.classifyId = bundle.getString("extra_category_path");
            }
            if (bundle.containsKey("extra_child_classfy")) {
            	this.childClassfy = bundle.getString("extra_child_classfy");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again lets the fields follow a later intent. Keys missing from the
        // new intent keep the old values.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is acted on; its resultCode and data go to onSearchResult
        // unchanged. For any other code, super is the only handling.
        switch (requestCode) {
            case 101:
                onSearchResult(resultCode, data);
                break;
        }
    }

}
