package com.caldelor.ylk.baidu;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.a.a.a.a_2;

/**
 * Builds the launch of LocationActivity_, carrying the coordinates as extras.
 */
public class LocationActivityIntentBuilder extends a_2<LocationActivityIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public LocationActivityIntentBuilder(Context context) {
        super(context, LocationActivity_.class);
    }

    /**
     * Latitude and longitude are stored as strings, not numbers.
     */
    public LocationActivityIntentBuilder setLatitude(String latitude) {
        return super.a("latitude", latitude);
    }

    public LocationActivityIntentBuilder setLongitude(String longitude) {
        return super.a("longitude", longitude);
    }


    // 依次通过support Fragment、Fragment、Activity或普通Context启动
    @Override
    public void a(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else if (fragment != null) {
            // The three-argument overloads exist only from API 16, so older devices drop the extra
            // argument.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                fragment.startActivityForResult(c, requestCode);
            }
        } else if (b instanceof Activity) {
            // ActivityCompat handles the version split for Activities itself.
            ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
        } else {
            // A plain Context cannot return a result, so requestCode is ignored on this branch.
            if (Build.VERSION.SDK_INT >= 16) {
                b.startActivity(c, a);
            } else {
                b.startActivity(c);
            }
        }
    }
}
