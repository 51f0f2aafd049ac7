/*
 * Builds intents that open ShopDetailActivity_, storing shop fields as string-keyed extras through
 * chained with-methods on the AndroidAnnotations ActivityIntentBuilder. startForResult picks the
 * launcher in order: support fragment, then platform fragment, then an Activity context, and
 * otherwise a plain start without a result.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ShopDetailIntentBuilder extends ActivityIntentBuilder<ShopDetailIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ShopDetailIntentBuilder(Context context) {
        super(context, ShopDetailActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The Fragment overload taking options exists only from API 16.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            // ActivityCompat decides by platform version whether the options can be passed.
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            // A non-Activity context cannot return a result, so the request code is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public ShopDetailIntentBuilder withQq(String qq) {
        return super.extra("qq", qq);
    }

    public ShopDetailIntentBuilder withTitle(String title) {
        return super.extra("title", title);
    }

    /**
     * The extra is written under the key "moblePhone" exactly as spelled, so the reading side must
     * use that key.
     */
    public ShopDetailIntentBuilder withMobilePhone(String mobilePhone) {
        return super.extra("moblePhone", mobilePhone);
    }

    public ShopDetailIntentBuilder withLogo(String logo) {
        return super.extra("logo", logo);
    }

    public ShopDetailIntentBuilder withOpenTime(String openTime) {
        return super.extra("openTime", openTime);
    }

    public ShopDetailIntentBuilder withTelephone(String telephone) {
        return super.extra("telephone", telephone);
    }

    public ShopDetailIntentBuilder withName(String name) {
        return super.extra("name", name);
    }

    public ShopDetailIntentBuilder withOperatingBrand(String operatingBrand) {
        return super.extra("operatingBrand", operatingBrand);
    }

    public ShopDetailIntentBuilder withType(String type) {
        return super.extra("type", type);
    }

    public ShopDetailIntentBuilder withId(String id) {
        return super.extra("id", id);
    }

    public ShopDetailIntentBuilder withStoreDesc(String storeDesc) {
        return super.extra("storeDesc", storeDesc);
    }

    public ShopDetailIntentBuilder withAttention(String attention) {
        return super.extra("attention", attention);
    }

    /**
     * Stored as an int extra, unlike the string fields, so the reader must fetch it as an int.
     */
    public ShopDetailIntentBuilder withStarNum(int starNum) {
        return super.extra("starNum", starNum);
    }

    /**
     * The key is all lowercase, "iscollection".
     */
    public ShopDetailIntentBuilder withIsCollection(String isCollection) {
        return super.extra("iscollection", isCollection);
    }

    /**
     * withPopularity, withCreditRank, withFollowState, withShopName and withShopId only delegate
     * to the attention, starNum, iscollection, name and id extras, so calling an alias and its
     * target keeps only the last value.
     */
    public ShopDetailIntentBuilder withPopularity(String popularity) {
        return withAttention(popularity);
    }

    public ShopDetailIntentBuilder withCreditRank(int creditRank) {
        return withStarNum(creditRank);
    }

    public ShopDetailIntentBuilder withFollowState(String followState) {
        return withIsCollection(followState);
    }

    public ShopDetailIntentBuilder withShopName(String shopName) {
        return withName(shopName);
    }

    public ShopDetailIntentBuilder withShopId(String shopId) {
        return withId(shopId);
    }
}
