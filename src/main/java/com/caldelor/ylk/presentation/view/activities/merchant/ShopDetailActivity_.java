/*
 * Extends the merchant detail screen with a shop page whose data comes entirely from intent
 * extras. Before super.onCreate, setupToolbar copies up to fifteen extras into fields; it reads
 * extras and touches no toolbar. The activity_shop_detail layout is then set, and onViewChanged
 * binds fifteen views, attaches three click listeners and calls updateView to fill the views from
 * the stored values. Registering with this activity's own notifier during onCreate is what routes
 * setContentView to onViewChanged.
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopDetailActivity_
    extends MerchantDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The setContentView overloads fire it, and this activity is its only registered listener.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, initBindings registers the activity on it, so the extras
        // are read before super.onCreate runs. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initBindings(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // This triggers onViewChanged and updateView as the last step of onCreate.
        setContentView(R.layout.activity_shop_detail);
    }

    private void initBindings(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupToolbar();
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

    public static ShopDetailIntentBuilder intentBuilder(Context context) {
        return new ShopDetailIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Below ECLAIR, a first, non-repeated BACK press also calls onBackPressed; the event still
        // reaches super.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == android.view.KeyEvent.KEYCODE_BACK)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // A view id absent from the layout leaves its field null. Only telephoneView, mobileView
        // and attentionLayout are null-checked below.
        this.attentionTextView = ((TextView) viewFinder.findViewById(R.id.shop_follow_text));
        this.telephoneView = ((TextView) viewFinder.findViewById(R.id.phone));
        this.followerCountView = ((TextView) viewFinder.findViewById(R.id.shop_popularity));
        this.ratingBar = ((RatingBar) viewFinder.findViewById(R.id.shop_header_rating));
        this.attentionLayout = ((RelativeLayout) viewFinder.findViewById(R.id.shop_follow_layout));
        this.ownerLayout = ((LinearLayout) viewFinder.findViewById(R.id.shop_owner_layout));
        this.photoList = ((RecyclerView) viewFinder.findViewById(R.id.recycler_view));
        this.addressView = ((TextView) viewFinder.findViewById(R.id.shop_address));
        this.mobileView = ((TextView) viewFinder.findViewById(R.id.shop_mobile));
        this.toolbar = ((Toolbar) viewFinder.findViewById(R.id.toolbar));
        this.ownerInfoView = ((TextView) viewFinder.findViewById(R.id.shop_owner_info));
        this.titleView = ((TextView) viewFinder.findViewById(R.id.shop_header_name));
        this.guestLayout = ((LinearLayout) viewFinder.findViewById(R.id.shop_guest_layout));
        this.ownerNameView = ((TextView) viewFinder.findViewById(R.id.shop_owner_name));
        this.logoView = ((NetworkImageView) viewFinder.findViewById(R.id.shop_header_logo));
        // Only views that exist get a listener, and each listener object holds this activity.
        if (this.telephoneView != null) {
            this.telephoneView.setOnClickListener(new ShopTelephoneClickListener(this));
        }
        if (this.mobileView != null) {
            this.mobileView.setOnClickListener(new ShopMobileClickListener(this));
        }
        if (this.attentionLayout != null) {
            this.attentionLayout.setOnClickListener(new ShopAttentionClickListener(this));
        }
        // updateView runs after all fifteen view fields are assigned, so it can fill them from the
        // extras read earlier.
        updateView();
    }

    /**
     * The keys differ from the field names: qq fills address, moblePhone fills telephone,
     * telephone fills mobile, name fills title, title fills shopName, and openTime fills
     * ownerInfo. A field changes only when its key is present.
     */
    private void setupToolbar() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("qq")) {
                this.address = bundle.getString("qq");
            }
            if (bundle.containsKey("title")) {
                this.shopName = bundle.getString("title");
            }
            if (bundle.containsKey("attentionChar")) {
                this.category = bundle.getString("attentionChar");
            }
            if (bundle.containsKey("moblePhone")) {
                this.telephone = bundle.getString("moblePhone");
            }
            if (bundle.containsKey("logo")) {
                this.logoUrl = bundle.getString("logo");
            }
            if (bundle.containsKey("openTime")) {
                this.ownerInfo = bundle.getString("openTime");
            }
            if (bundle.containsKey("telephone")) {
                this.mobile = bundle.getString("telephone");
            }
            if (bundle.containsKey("name")) {
                this.title = bundle.getString("name");
            }
            if (bundle.containsKey("operatingBrand")) {
                this.photoUrlsText = bundle.getString("operatingBrand");
            }
            if (bundle.containsKey("type")) {
                this.userType = bundle.getString("type");
            }
            if (bundle.containsKey("id")) {
                this.shopId = bundle.getString("id");
            }
            if (bundle.containsKey("storeDesc")) {
                this.ownerName = bundle.getString("storeDesc");
            }
            if (bundle.containsKey("attention")) {
                this.followerCount = bundle.getString("attention");
            }
            if (bundle.containsKey("starNum")) {
                // starNum is the only non-string extra. getInt yields 0 when the key holds another
                // type, so rating then becomes 0.
                this.rating = bundle.getInt("starNum");
            }
            if (bundle.containsKey("iscollection")) {
                this.attentionState = bundle.getString("iscollection");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The extras are read again for a later intent; keys it lacks keep the old field values.
        super.setIntent(newIntent);
        setupToolbar();
    }

}
