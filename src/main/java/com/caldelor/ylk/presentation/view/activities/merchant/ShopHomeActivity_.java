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

/**
 * Binds the shop home views, ten click targets and the shop id extra.
 */
public final class ShopHomeActivity_
    extends ShopHomeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Points registration in initBindings at this instance's notifier. The previous notifier
        // is restored after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Reads shopId before super.onCreate, so the base class sees it.
        initBindings(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Fires onViewChanged, which binds the views and calls initViews.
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
        // Pre-ECLAIR only: the first back press calls onBackPressed, and super still gets the key.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == android.view.KeyEvent.KEYCODE_BACK)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.totalGoodsLabel = ((TextView) viewFinder.findViewById(2131558699));
        this.newGoodsText = ((TextView) viewFinder.findViewById(2131558702));
        this.totalGoodsText = ((TextView) viewFinder.findViewById(2131558698));
        this.logoView = ((NetworkImageView) viewFinder.findViewById(2131558677));
        this.ratingBar = ((RatingBar) viewFinder.findViewById(2131558679));
        this.nameView = ((TextView) viewFinder.findViewById(2131558678));
        this.dynamicText = ((TextView) viewFinder.findViewById(2131558710));
        this.focusLayout = ((RelativeLayout) viewFinder.findViewById(2131558675));
        this.popularityView = ((TextView) viewFinder.findViewById(2131558682));
        // The content sections are kept as plain Views, so no cast is applied.
        this.dynamicContent = viewFinder.findViewById(2131558712);
        this.hotGoodsText = ((TextView) viewFinder.findViewById(2131558706));
        this.followLayout = ((RelativeLayout) viewFinder.findViewById(2131558680));
        this.dynamicLabel = ((TextView) viewFinder.findViewById(2131558711));
        this.pageContent = viewFinder.findViewById(2131558700);
        this.hotGoodsLabel = ((TextView) viewFinder.findViewById(2131558707));
        this.newGoodsContent = viewFinder.findViewById(2131558704);
        this.hotGoodsContent = viewFinder.findViewById(2131558708);
        this.followText = ((TextView) viewFinder.findViewById(2131558681));
        this.newGoodsLabel = ((TextView) viewFinder.findViewById(2131558703));
        // Click-only views are looked up without being stored. Each gets a listener only when it
        // is present in the layout.
        View view = viewFinder.findViewById(2131558694);
        if (view != null) {
            view.setOnClickListener(new FinishClickListener(this));
        }
        View view1 = viewFinder.findViewById(2131558709);
        if (view1 != null) {
            view1.setOnClickListener(new DynamicTabClickListener(this));
        }
        View view2 = viewFinder.findViewById(2131558714);
        if (view2 != null) {
            view2.setOnClickListener(new ShopDetailClickListener(this));
        }
        View view3 = viewFinder.findViewById(2131558705);
        if (view3 != null) {
            view3.setOnClickListener(new HotGoodsTabClickListener(this));
        }
        View view4 = viewFinder.findViewById(2131558716);
        if (view4 != null) {
            view4.setOnClickListener(new ContactShopClickListener(this));
        }
        View view5 = viewFinder.findViewById(2131558715);
        if (view5 != null) {
            view5.setOnClickListener(new ClassifyClickListener(this));
        }
        View view6 = viewFinder.findViewById(2131558695);
        if (view6 != null) {
            view6.setOnClickListener(new SearchClickListener(this));
        }
        // followLayout is stored above and also made clickable.
        if (this.followLayout != null) {
            this.followLayout.setOnClickListener(new FollowClickListener(this));
        }
        View view7 = viewFinder.findViewById(2131558697);
        if (view7 != null) {
            view7.setOnClickListener(new PageTabClickListener(this));
        }
        View view8 = viewFinder.findViewById(2131558701);
        if (view8 != null) {
            view8.setOnClickListener(new NewGoodsTabClickListener(this));
        }
        // Runs once all fields and listeners are set. It runs again on any later setContentView
        // call.
        initViews();
    }

    private void bindShopInfo() {
        Bundle bundle = getIntent().getExtras();
        // shopId keeps its prior value when the intent has no "id" extra.
        if (bundle != null && bundle.containsKey("id")) {
            this.shopId = bundle.getString("id");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads shopId only; views are not rebound.
        bindShopInfo();
    }

}
