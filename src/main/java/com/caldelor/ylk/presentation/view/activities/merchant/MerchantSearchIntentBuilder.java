/*
 * Builds intents that open MerchantSearchActivity_ on top of the AndroidAnnotations
 * ActivityIntentBuilder, which holds the intent, context and launch options. Extras are added
 * through chained with-methods, and startForResult picks the launcher in order: support fragment,
 * then platform fragment, then an Activity context, and otherwise a plain start.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MerchantSearchIntentBuilder extends ActivityIntentBuilder<MerchantSearchIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public MerchantSearchIntentBuilder(Context context) {
        super(context, MerchantSearchActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The three-argument Fragment overload that takes options exists only from API 16, so
            // older versions start without them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public MerchantSearchIntentBuilder withCustId(String custId) {
        return super.extra("extra_cust_id", custId);
    }

    public MerchantSearchIntentBuilder withFrom(String from) {
        return super.extra("extra_from", from);
    }

    /**
     * withShopId and withSource write the same extras as withCustId and withFrom, so for one key
     * only the last call's value is kept.
     */
    public MerchantSearchIntentBuilder withShopId(String shopId) {
        return withCustId(shopId);
    }

    public MerchantSearchIntentBuilder withSource(String from) {
        return withFrom(from);
    }
}
