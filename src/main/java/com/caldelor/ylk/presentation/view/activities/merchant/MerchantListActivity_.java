/*
 * Extends the merchant list page so that creating it reads the isFromGoodsSearch flag and the
 * searchKey extra, then sets the activity_shop_list layout. onViewChanged binds two tab labels and
 * their indicator images, the title text, the error and empty layouts and the pull-to-refresh
 * list, then calls loadShops. Five click targets get a listener object that holds this activity:
 * two tabs, search, back and the view stored as lbsTabButton. Registering with this activity's own
 * notifier during onCreate is what lets setContentView reach onViewChanged.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MerchantListActivity_
    extends MerchantListPage
    implements HasViews, OnViewChangedListener
{

    /**
     * Every setContentView overload fires it, and its only registered listener is this activity.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, initBindings registers the activity on it. The previous
        // notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initBindings(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // This triggers onViewChanged, and so loadShops, as the last step of onCreate.
        setContentView(R.layout.activity_shop_list);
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

    public static MerchantListIntentBuilder intentBuilder(Context context) {
        return new MerchantListIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Below ECLAIR, a first, non-repeated BACK press also calls onBackPressed. The event still
        // reaches super.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == android.view.KeyEvent.KEYCODE_BACK)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.listTabText = ((TextView) viewFinder.findViewById(R.id.merchant_tab_list_text));
        this.searchText = ((TextView) viewFinder.findViewById(R.id.title_text));
        // In this layout, lbsTabButton is the view with id retry. It is given
        // MerchantListLbsTabClickListener below.
        this.lbsTabButton = ((Button) viewFinder.findViewById(R.id.retry));
        this.lbsTabIndicator = ((ImageView) viewFinder.findViewById(R.id.merchant_tab_lbs_line));
        this.lbsTabText = ((TextView) viewFinder.findViewById(R.id.merchant_tab_lbs_text));
        this.errorLayout = ((LinearLayout) viewFinder.findViewById(R.id.list_error_layout));
        this.refreshLayout = ((PullToRefreshListView) viewFinder.findViewById(R.id.list_refresh_view));
        this.emptyLayout = ((LinearLayout) viewFinder.findViewById(R.id.list_empty_layout));
        this.listTabIndicator = ((ImageView) viewFinder.findViewById(R.id.merchant_tab_list_line));
        // Views without a field are looked up only to attach click handlers. If an id is absent,
        // that handler is skipped.
        View view = viewFinder.findViewById(R.id.merchant_tab_lbs);
        if (view != null) {
            view.setOnClickListener(new MerchantListFirstTabClickListener(this));
        }
        View view1 = viewFinder.findViewById(R.id.merchant_search);
        if (view1 != null) {
            view1.setOnClickListener(new MerchantListSearchClickListener(this));
        }
        View view2 = viewFinder.findViewById(R.id.title_back);
        if (view2 != null) {
            view2.setOnClickListener(new MerchantListBackClickListener(this));
        }
        if (this.lbsTabButton != null) {
            this.lbsTabButton.setOnClickListener(new MerchantListLbsTabClickListener(this));
        }
        View view3 = viewFinder.findViewById(R.id.merchant_tab_list);
        if (view3 != null) {
            view3.setOnClickListener(new MerchantListSecondTabClickListener(this));
        }
        // loadShops starts only after every view field is bound. It runs again on any later
        // setContentView call, because each one fires onViewChanged.
        loadShops();
    }

    /**
     * The flag is read with getBoolean, which gives false for a key that holds a non-boolean
     * value. The searchKey string is stored in classifyId, and any missing key leaves its field
     * unchanged.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isFromGoodsSearch")) {
                this.fromMerchant = bundle.getBoolean("isFromGoodsSearch");
            }
            if (bundle.containsKey("searchKey")) {
                this.classifyId = bundle.getString("searchKey");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The extras are read again so the fields follow a later intent. Keys it lacks keep their
        // values.
        super.setIntent(newIntent);
        loadExtras();
    }

}
