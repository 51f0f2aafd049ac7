/*
 * Builds the intent that opens LocationActivity_, with latitude and longitude as string extras,
 * and launches it for a result through whichever host is available. The context, intent and
 * lastOptions fields come from the ActivityIntentBuilder base, and the two fragment fields are the
 * hosts checked first.
 */
package com.caldelor.ylk.baidu;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class LocationActivityIntentBuilder extends ActivityIntentBuilder<LocationActivityIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public LocationActivityIntentBuilder(Context context) {
        super(context, LocationActivity_.class);
    }

    /**
     * The coordinates travel as Strings under the keys "latitude" and "longitude", so the started
     * activity has to read those keys as strings.
     */
    public LocationActivityIntentBuilder setLatitude(String latitude) {
        return super.extra("latitude", latitude);
    }

    public LocationActivityIntentBuilder setLongitude(String longitude) {
        return super.extra("longitude", longitude);
    }


    // 依次通过support Fragment、Fragment、Activity或普通Context启动
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The fragment overload that takes an options Bundle exists only from API 16, so older
            // devices start without lastOptions.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            // A plain Context cannot deliver a result, so here requestCode is dropped and the
            // activity is only started.
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Short aliases that delegate to the setters and return the builder for chaining.
     */
    public LocationActivityIntentBuilder latitude(String latitude) {
        return setLatitude(latitude);
    }

    public LocationActivityIntentBuilder longitude(String longitude) {
        return setLongitude(longitude);
    }
}
