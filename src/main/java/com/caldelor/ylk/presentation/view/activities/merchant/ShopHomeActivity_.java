/*
 * Extends the shop home screen. Before super.onCreate, only the id extra is read into shopId. The
 * activity_shop layout is then set, and onViewChanged binds the header views, the follow and focus
 * layouts and four tabs (all, new, hot and dynamic), each with a label, a count text and a line
 * view. Ten click targets get listener objects holding this activity: back, the four tabs, detail,
 * contact, classify, search and follow. initViews runs last, once every field is assigned.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopHomeActivity_
    extends ShopHomeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The setContentView overloads fire it, and this activity is its only registered listener.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, initBindings registers the activity on it; the previous
        // notifier is put back after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initBindings(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Through the override, this runs onViewChanged and initViews at the end of onCreate, so
        // the view fields are null during the base onCreate.
        setContentView(R.layout.activity_shop);
    }

    private void initBindings(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bindShopInfo();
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

    public static ShopHomeIntentBuilder intentBuilder(Context context) {
        return new ShopHomeIntentBuilder(context);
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
        this.totalGoodsLabel = ((TextView) viewFinder.findViewById(R.id.tab_all_label));
        this.newGoodsText = ((TextView) viewFinder.findViewById(R.id.tab_new_count));
        this.totalGoodsText = ((TextView) viewFinder.findViewById(R.id.tab_all_count));
        this.logoView = ((NetworkImageView) viewFinder.findViewById(R.id.shop_header_logo));
        this.ratingBar = ((RatingBar) viewFinder.findViewById(R.id.shop_header_rating));
        this.nameView = ((TextView) viewFinder.findViewById(R.id.shop_header_name));
        this.dynamicText = ((TextView) viewFinder.findViewById(R.id.tab_dynamic_count));
        this.focusLayout = ((RelativeLayout) viewFinder.findViewById(R.id.shop_focus_layout));
        this.popularityView = ((TextView) viewFinder.findViewById(R.id.shop_popularity));
        // The four line views are stored as plain View with no cast, so any view type at these ids
        // fits.
        this.dynamicContent = viewFinder.findViewById(R.id.tab_dynamic_line);
        this.hotGoodsText = ((TextView) viewFinder.findViewById(R.id.tab_hot_count));
        this.followLayout = ((RelativeLayout) viewFinder.findViewById(R.id.shop_follow_layout));
        this.dynamicLabel = ((TextView) viewFinder.findViewById(R.id.tab_dynamic_label));
        this.pageContent = viewFinder.findViewById(R.id.tab_all_line);
        this.hotGoodsLabel = ((TextView) viewFinder.findViewById(R.id.tab_hot_label));
        this.newGoodsContent = viewFinder.findViewById(R.id.tab_new_line);
        this.hotGoodsContent = viewFinder.findViewById(R.id.tab_hot_line);
        this.followText = ((TextView) viewFinder.findViewById(R.id.shop_follow_text));
        this.newGoodsLabel = ((TextView) viewFinder.findViewById(R.id.tab_new_label));
        // Views without a field are looked up only to attach listeners; if an id is missing, that
        // handler is skipped.
        View view = viewFinder.findViewById(R.id.title_back);
        if (view != null) {
            view.setOnClickListener(new FinishClickListener(this));
        }
        View view1 = viewFinder.findViewById(R.id.tab_dynamic);
        if (view1 != null) {
            view1.setOnClickListener(new DynamicTabClickListener(this));
        }
        View view2 = viewFinder.findViewById(R.id.shop_detail_button);
        if (view2 != null) {
            view2.setOnClickListener(new ShopDetailClickListener(this));
        }
        View view3 = viewFinder.findViewById(R.id.tab_hot);
        if (view3 != null) {
            view3.setOnClickListener(new HotGoodsTabClickListener(this));
        }
        View view4 = viewFinder.findViewById(R.id.shop_contact_button);
        if (view4 != null) {
            view4.setOnClickListener(new ContactShopClickListener(this));
        }
        View view5 = viewFinder.findViewById(R.id.shop_classify_button);
        if (view5 != null) {
            view5.setOnClickListener(new ClassifyClickListener(this));
        }
        View view6 = viewFinder.findViewById(R.id.shop_search);
        if (view6 != null) {
            view6.setOnClickListener(new SearchClickListener(this));
        }
        // followLayout is the field bound to shop_follow_layout; it gets the follow listener only
        // if it is not null.
        if (this.followLayout != null) {
            this.followLayout.setOnClickListener(new FollowClickListener(this));
        }
        View view7 = viewFinder.findViewById(R.id.tab_all);
        if (view7 != null) {
            view7.setOnClickListener(new PageTabClickListener(this));
        }
        View view8 = viewFinder.findViewById(R.id.tab_new);
        if (view8 != null) {
            view8.setOnClickListener(new NewGoodsTabClickListener(this));
        }
        // initViews runs only after all nineteen fields and the ten listeners are in place.
        initViews();
    }

    /**
     * shopId changes only when the id key is present, so an intent without it keeps the earlier
     * id.
     */
    private void bindShopInfo() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id")) {
            this.shopId = bundle.getString("id");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The id extra is read again so shopId follows a later intent.
        super.setIntent(newIntent);
        bindShopInfo();
    }

}
